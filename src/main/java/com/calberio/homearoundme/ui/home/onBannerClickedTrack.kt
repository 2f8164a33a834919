/*
 * Tracks a banner click twice: as the shutter-banners Mixpanel event with an empty block, and as
 * the Xiti info-page event.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.events.XitiEvents

public val onBannerClickedTrack: TrackBuilder.() -> Unit = {
    mixpanel(Events.HOME_SHUTTER_BANNERS.value, homeShutterBannersMixpanelBlock)
    xiti(XitiEvents.BANNER_PAGE_INFO.value, bannerInfoXitiBlock)
}
