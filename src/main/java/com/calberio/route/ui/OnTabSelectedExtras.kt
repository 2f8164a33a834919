/*
 * Adds one extra to a tracking event: the tab's mode, keyed by the RI_CATEGORY event value.
 */
package com.calberio.route.ui

import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.trackbuilder.ExtrasBuilder

class OnTabSelectedExtras(val tab: RouteTabs.Itinerary) : (ExtrasBuilder) -> Unit {

    override fun invoke(extras: ExtrasBuilder) {
        extras.extra(Pair(Events.RI_CATEGORY.value, tab.mode))
    }
}
