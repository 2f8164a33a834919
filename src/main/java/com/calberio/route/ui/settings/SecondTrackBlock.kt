/*
 * Track builder block that only hands SecondMixpanelBlock to mixpanel.
 */
package com.calberio.route.ui.settings

import com.calberio.sdktagmanager.TrackBuilder

internal val SecondTrackBlock: TrackBuilder.() -> Unit = { mixpanel(SecondMixpanelBlock) }
