/*
 * Track builder block whose only action is passing FirstMixpanelBlock to mixpanel.
 */
package com.calberio.route.ui.settings

import com.calberio.sdktagmanager.TrackBuilder

internal val FirstTrackBlock: TrackBuilder.() -> Unit = { mixpanel(FirstMixpanelBlock) }
