/*
 * Sets a journey request's origin to the given Poi, returning a copy in which only from differs
 * from the input.
 */
package com.calberio.route.ui

import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.model.core.data.place.Poi

internal class UpdateFromLambda(private val newFrom: Poi) :
    Function1<JourneyRequest, JourneyRequest> {
    override fun invoke(updateParams: JourneyRequest): JourneyRequest =
        updateParams.copy(from = JourneyRequest.From(newFrom))
}
