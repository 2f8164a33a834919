/*
 * Handles a fastest-time string for an itinerary tab. It caches the string in the model's tabTimes
 * map, then publishes it through TabTimeUpdateAction on the main dispatcher.
 */
package com.calberio.route.ui

import com.calberio.model.core.data.layouts.RouteTabs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class TabJourneyCollector(
	private val model: RouteViewModel,
	private val tab: RouteTabs.Itinerary,
	private val scope: CoroutineScope
) : FlowCollector<String> {
	override suspend fun emit(value: String) {
		// The cache is written in the collecting coroutine's context, before the switch to the
		// main dispatcher.
		model.tabTimes[tab] = value
		// TabTimeUpdateAction assigns _tabTime.value directly, so it runs on the main dispatcher.
		withContext(model.coroutineDispatcher.main) {
			TabTimeUpdateAction(model, tab, value).run()
		}
		// Stop collecting once the first value has been handled
		scope.cancel()
	}
}
