/*
 * Tracking recipe for V2 journey menu clicks that registers only Mixpanel, with HOME_SHUTTER_MENU
 * and the no-op JourneyV2ItemMenuClickMixpanel.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

object JourneyV2ItemMenuClickTrack : (TrackBuilder) -> Unit {
    override fun invoke(track: TrackBuilder) {
        track.mixpanel(Events.HOME_SHUTTER_MENU.value, JourneyV2ItemMenuClickMixpanel)
    }
}
