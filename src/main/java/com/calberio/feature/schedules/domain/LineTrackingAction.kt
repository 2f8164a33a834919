/*
 * Tracking callback for a line picked from a favorite stop. Applied to a TrackBuilder, it tags the
 * stop name and line id, then sends the same schedules event through mixpanel and batch. The tags
 * are set first, so both calls run with them already on the builder.
 */
package com.calberio.feature.schedules.domain

import com.calberio.ktulu.schedules.model.place.FavoriteStop
import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.tags.BaseTag

internal class LineTrackingAction(
    private val favorite: FavoriteStop,
    private val lineId: String,
) : (TrackBuilder) -> Unit {
    override fun invoke(track: TrackBuilder) {
        with(track) {
            setTags(
                listOf(
                    BaseTag(Events.HOME_SHUTTER_SCHEDULES_STOP.value, favorite.name),
                    BaseTag(Events.HOME_SHUTTER_SCHEDULES_LINE.value, lineId)
                )
            )
            mixpanel(Events.HOME_SHUTTER_SCHEDULES)
            batch(Events.HOME_SHUTTER_SCHEDULES)
        }
    }
}
