/*
 * Empty Mixpanel builder block; applying it configures nothing on the builder.
 */
package com.calberio.route.ui.settings

import com.calberio.sdktagmanager.trackbuilder.MixpanelTrackBuilder

internal val FirstMixpanelBlock: MixpanelTrackBuilder.() -> Unit = { }
