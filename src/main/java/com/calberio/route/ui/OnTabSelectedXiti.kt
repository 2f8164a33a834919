/*
 * Sets the three Xiti chapters for a result-tab hit: route, then result, then a chapter for the
 * tab's mode. OnTabSelectedTrack passes it to the builder's xiti call.
 */
package com.calberio.route.ui

import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.trackbuilder.XitiTrackBuilder

class OnTabSelectedXiti(val tab: RouteTabs.Itinerary) : (XitiTrackBuilder) -> Unit {

    override fun invoke(trackBuilder: XitiTrackBuilder) {
        trackBuilder.apply {
            chapter1 = XitiChapters.ROUTE.value
            chapter2 = XitiChapters.RESULT.value
            // Only BIKE, TRANSPORT and RIDESHARING get a chapter here, and RIDESHARING maps to
            // CARSHARING. Any other tab leaves chapter3 empty.
            chapter3 = when (tab) {
                RouteTabs.Itinerary.BIKE -> XitiChapters.BICYCLE.value
                RouteTabs.Itinerary.TRANSPORT -> XitiChapters.TRANSPORT.value
                RouteTabs.Itinerary.RIDESHARING -> XitiChapters.CARSHARING.value
                else -> ""
            }
        }
    }
}
