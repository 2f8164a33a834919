/*
 * Fetches a flextime journey for the request's endpoints and passes the result to the success or
 * error handler on the model.
 */
package com.calberio.route.ui

import com.calberio.core.utilities.result.branch
import com.calberio.model.core.data.journey.JourneyRequest

class RequestFlextimeAction(
	private val params: JourneyRequest?,
	private val model: RouteViewModel
) {
	suspend fun run() {
		// Returns without doing anything unless the request and both its from and to points are
		// set.
		val req = params ?: return
		val pairFrom = req.from ?: return
		val pairTo = req.to ?: return
		// True only when the date type is Now, and passed to the fetch as its first argument.
		val dateTime = req.dateTime == JourneyRequest.RouteDateType.Now
		// Posts false to the flextime display flag before the fetch starts.
		model._displayFlextime.postValue(false)
		model.getFlextimeJourney(dateTime, pairFrom, pairTo).branch(
			RequestFlextimeSuccess(model),
			RequestFlextimeError(model)
		)
	}
}
