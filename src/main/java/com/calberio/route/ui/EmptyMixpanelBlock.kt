/*
 * Holds a Mixpanel track-builder block that configures nothing when applied.
 */
package com.calberio.route.ui

import com.calberio.sdktagmanager.trackbuilder.MixpanelTrackBuilder

private val EmptyMixpanelBlock: MixpanelTrackBuilder.() -> Unit =
    {
    }
