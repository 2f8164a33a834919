/*
 * Reports a tab selection to three trackers in turn: a Xiti hit set up by OnTabSelectedXiti, a
 * Mixpanel RI_FILTER event whose extras come from OnTabSelectedMixpanel, and a batch event for the
 * tab.
 */
package com.calberio.route.ui

import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.events.XitiChapters

class OnTabSelectedTrack(private val tab: RouteTabs.Itinerary) : (TrackBuilder) -> Unit {

    override fun invoke(trackBuilder: TrackBuilder) {
        // Tabs other than BIKE, TRANSPORT and RIDESHARING get an empty chapter name here.
        trackBuilder.xiti(
            when (tab) {
                RouteTabs.Itinerary.BIKE -> XitiChapters.ROUTE_RESULT_BIKE.value
                RouteTabs.Itinerary.TRANSPORT -> XitiChapters.ROUTE_RESULT_TRANSPORT.value
                RouteTabs.Itinerary.RIDESHARING -> XitiChapters.ROUTE_RESULT_CARSHARING.value
                else -> ""
            }, OnTabSelectedXiti(tab))

        trackBuilder.mixpanel(Events.RI_FILTER.value, OnTabSelectedMixpanel(tab))

        // For those other tabs this when gives null, so the batch call is skipped.
        when(tab) {
            RouteTabs.Itinerary.BIKE -> Events.TRIP_RESULTS_BIKE.value
            RouteTabs.Itinerary.RIDESHARING -> Events.TRIP_RESULTS_RIDESHARING.value
            RouteTabs.Itinerary.TRANSPORT -> Events.TRIP_RESULTS_TC.value
            else -> null
        }?.let {
            trackBuilder.batch(it)
        }
    }
}
