/*
 * Tracks the around-me cross event on Mixpanel only, configured by the empty cross block.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

internal val aroundMeCrossTrack: TrackBuilder.() -> Unit = {
    mixpanel(Events.AROUND_ME_CROSS.value, aroundMeCrossMixpanelBlock)
}
