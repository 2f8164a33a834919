/*
 * Empty Mixpanel block, so the shutter-banners event gets no extra settings.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.trackbuilder.MixpanelTrackBuilder

internal val homeShutterBannersMixpanelBlock: MixpanelTrackBuilder.() -> Unit = { }
