/*
 * Tracking recipe for journey item menu clicks that registers only Mixpanel, with
 * HOME_SHUTTER_MENU and the no-op JourneyItemMenuClickMixpanel.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

object JourneyItemMenuClickTrack : (TrackBuilder) -> Unit {
    override fun invoke(track: TrackBuilder) {
        track.mixpanel(Events.HOME_SHUTTER_MENU.value, JourneyItemMenuClickMixpanel)
    }
}
