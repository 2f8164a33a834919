/*
 * Records the home shutter history event in Mixpanel, passing HistoryMixpanel, which adds no extra
 * properties.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

internal object HistoryTrack : (TrackBuilder) -> Unit {

    override fun invoke(track: TrackBuilder) {
        track.mixpanel(Events.HOME_SHUTTER_HISTORY.value, HistoryMixpanel)
    }

}
