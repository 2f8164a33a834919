/*
 * Publishes an itinerary tab's time by setting _tabTime to an Event that pairs the tab with the
 * value. TabJourneyCollector runs it on the main dispatcher.
 */
package com.calberio.route.ui

import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.sdk.result.Event

class TabTimeUpdateAction(
	private val model: RouteViewModel,
	private val tab: RouteTabs.Itinerary,
	private val value: String
) {
	fun run() {
		model._tabTime.value = Event(tab to value)
	}
}
