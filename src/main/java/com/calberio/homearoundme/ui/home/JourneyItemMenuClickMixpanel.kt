/*
 * Mixpanel builder step that leaves the builder unchanged when it is invoked.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.trackbuilder.MixpanelTrackBuilder

object JourneyItemMenuClickMixpanel : (MixpanelTrackBuilder) -> Unit {
    override fun invoke(mixpanel: MixpanelTrackBuilder) {
    }
}
