/*
 * Clears an itinerary tab's displayed time by setting _tabTime to an Event that pairs the tab with
 * an empty string.
 */
package com.calberio.route.ui

import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.sdk.result.Event

class TabTimeClearAction(
	private val model: RouteViewModel,
	private val tab: RouteTabs.Itinerary
) {
	fun run() {
		model._tabTime.value = Event(tab to "")
	}
}
