/*
 * Sets a journey request's destination to the given Poi, returning a copy in which only to differs
 * from the input.
 */
package com.calberio.route.ui

import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.model.core.data.place.Poi

internal class UpdateToLambda(private val newTo: Poi) :
    Function1<JourneyRequest, JourneyRequest> {
    override fun invoke(updateParams: JourneyRequest): JourneyRequest =
        updateParams.copy(to = JourneyRequest.To(newTo))
}
