/*
 * Collects the fastest-time flow for one itinerary tab into a TabJourneyCollector, which stores
 * the value and updates the tab's displayed time.
 */
package com.calberio.route.ui

import com.calberio.model.core.data.layouts.RouteTabs
import kotlinx.coroutines.CoroutineScope

class TabJourneyCollectAction(
	private val model: RouteViewModel,
	private val tab: RouteTabs.Itinerary,
	private val isResultEstimated: Boolean
) {
	/**
	 * The collector cancels this scope after the first value, which ends this collection and
	 * anything else running in the scope.
	 */
	suspend fun run(scope: CoroutineScope) {
		model.journeyFastestTime(tab.name, model.res, isResultEstimated).collect(
			TabJourneyCollector(model, tab, scope)
		)
	}
}
