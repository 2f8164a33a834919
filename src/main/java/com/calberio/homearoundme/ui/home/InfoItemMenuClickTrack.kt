/*
 * Tracking recipe for info item menu clicks that registers only Mixpanel, with HOME_SHUTTER_MENU
 * and the no-op InfoItemMenuClickMixpanel.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

object InfoItemMenuClickTrack : (TrackBuilder) -> Unit {
    override fun invoke(track: TrackBuilder) {
        track.mixpanel(Events.HOME_SHUTTER_MENU.value, InfoItemMenuClickMixpanel)
    }
}
