/*
 * Creates and then starts a performance trace whose name is built from the itinerary tab's mode
 * and the model's env.
 */
package com.calberio.route.ui

import com.calberio.model.core.data.layouts.RouteTabs

class StartTraceAction(
	private val tab: RouteTabs.Itinerary,
	private val model: RouteViewModel
) {
	fun run() {
		val trace = "journey_${tab.mode}_${model.env}"
		model.performance.createTrace(trace)
		model.performance.startTrace(trace)
	}
}
