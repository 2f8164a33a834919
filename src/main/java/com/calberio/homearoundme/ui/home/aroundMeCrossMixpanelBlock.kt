/*
 * Empty Mixpanel block, so the around-me cross event gets no extra settings.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.trackbuilder.MixpanelTrackBuilder

internal val aroundMeCrossMixpanelBlock: MixpanelTrackBuilder.() -> Unit = { }
