/*
 * Acts as a tracking callback for a favorite toggle. It tags the event with the line number, stop
 * name, mode and on/off state, then sends the same event through mixpanel and batch.
 */
package com.calberio.feature.schedules.stoppoint.ui

import com.calberio.feature.schedules.common.data.FilterableLine
import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

internal class ToggleFavoriteTracker(
    private val line: FilterableLine?,
    private val model: StopViewModel,
    private val setFavorite: Boolean,
) : (TrackBuilder) -> Unit {

    override fun invoke(track: TrackBuilder) {
        track.setTags(track.buildTags {
            // A null line yields null for both the line and category tags.
            extra("line" to line?.line?.number)
            // Reads the stop name from the view model's state when invoked, not when constructed.
            extra("stop" to model.state.value.stop?.name)
            extra("category" to line?.line?.mode)
            extra("state" to if (setFavorite) "on" else "off")
        })

        track.mixpanel(Events.SCHEDULES_FAV_STOP)
        track.batch(Events.SCHEDULES_FAV_STOP)
    }
}
