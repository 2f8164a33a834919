/*
 * Ride-hailing step whose ride-hailing details must be supplied, with a cost that defaults to -1
 * and an empty action list by default.
 */
package com.`is`.android.domain.trip.results.step

import com.calberio.instantbase.model.trip.results.pathinfo.ridehailing.RideHailingInfo
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.webservice.actions.data.ActionResponse

data class RideHailingStep(
    var cost: Int = -1,
    var rideHailingInfo: RideHailingInfo,
    var actions: List<ActionResponse> = emptyList()
) : Step()
