/*
 * Swaps the journey's origin and destination, wrapping each point of interest in the opposite
 * endpoint type.
 */
package com.calberio.route.ui

import com.calberio.model.core.data.journey.JourneyRequest

internal object SwapFromToUpdate : (JourneyRequest) -> JourneyRequest {
	override fun invoke(updateParams: JourneyRequest): JourneyRequest {
		// Only the poi carries over, and a missing endpoint or poi becomes null on the other side.
		val from = updateParams.to?.poi?.let { JourneyRequest.From(it) }
		val to = updateParams.from?.poi?.let { JourneyRequest.To(it) }
		return updateParams.copy(from = from, to = to)
	}
}
