/*
 * Tracks the around-me back event on Mixpanel only, configured by the empty back block.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

internal val aroundMeBackTrack: TrackBuilder.() -> Unit = {
    mixpanel(Events.AROUND_ME_BACK.value, aroundMeBackMixpanelBlock)
}
