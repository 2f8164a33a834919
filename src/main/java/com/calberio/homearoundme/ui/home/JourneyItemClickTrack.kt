/*
 * Tracking recipe for journey item clicks that registers only Mixpanel, with HOME_SHUTTER_JOURNEY
 * and the no-op JourneyItemClickMixpanel.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

object JourneyItemClickTrack : (TrackBuilder) -> Unit {
    override fun invoke(track: TrackBuilder) {
        track.mixpanel(Events.HOME_SHUTTER_JOURNEY.value, JourneyItemClickMixpanel)
    }
}
