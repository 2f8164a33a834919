/*
 * Mixpanel tracking recipe that takes its event name from the caller and pairs it with
 * JourneyV2ItemClickMixpanel.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.TrackBuilder

class JourneyV2ItemClickTrack(private val event: String) : (TrackBuilder) -> Unit {
    override fun invoke(track: TrackBuilder) {
        track.mixpanel(event, JourneyV2ItemClickMixpanel)
    }
}
