/*
 * Empty Mixpanel block, so the around-me back event gets no extra settings.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.trackbuilder.MixpanelTrackBuilder

internal val aroundMeBackMixpanelBlock: MixpanelTrackBuilder.() -> Unit = { }
