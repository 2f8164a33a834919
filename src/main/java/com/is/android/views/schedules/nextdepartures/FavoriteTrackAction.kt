/*
 * Starts the favorite tracking chain: given a TrackBuilder, it registers a Mixpanel event named
 * SCHEDULES_FAV_STOP, and FavoriteMixpanelAction then fills that event's extras through
 * FavoriteExtrasAction.
 */
package com.`is`.android.views.schedules.nextdepartures

import com.calberio.instantbase.model.line.Line
import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

internal class FavoriteTrackAction(
    private val line: Line,
    private val stopAreaName: String?,
    private val state: Boolean,
) : (TrackBuilder) -> Unit {

    override fun invoke(track: TrackBuilder) {
        track.mixpanel(
            Events.SCHEDULES_FAV_STOP.value,
            FavoriteMixpanelAction(
                line = this.line,
                stopAreaName = this.stopAreaName,
                state = this.state
            )
        )
    }

}
