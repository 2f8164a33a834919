package com.calberio.route.ui

import com.calberio.model.core.data.journey.JourneyRequest

/**
 * Returns a copy of the request that differs only in routeDate.
 */
class OnDateTimeSetUpdate(private val routeDate: JourneyRequest.RouteDateType) : (JourneyRequest) -> JourneyRequest {

    override fun invoke(updateParams: JourneyRequest) =
            updateParams.copy(dateTime = routeDate)
}
