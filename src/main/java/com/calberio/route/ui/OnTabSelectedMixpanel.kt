/*
 * Builds the Mixpanel extras for a tab selection by passing OnTabSelectedExtras to the builder's
 * extras function.
 */
package com.calberio.route.ui

import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.sdktagmanager.trackbuilder.MixpanelTrackBuilder
import com.calberio.sdktagmanager.trackbuilder.extras

class OnTabSelectedMixpanel(private val tab: RouteTabs.Itinerary) : (MixpanelTrackBuilder) -> Unit {

    override fun invoke(mixpanel: MixpanelTrackBuilder) {
        // The extras property is set to whatever the extras call returns.
        mixpanel.extras = mixpanel.extras(OnTabSelectedExtras(tab))
    }
}
