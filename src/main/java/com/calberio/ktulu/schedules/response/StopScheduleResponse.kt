/*
 * Holds one stop's schedule payload, in which each field is optional or defaults to an empty list.
 */
package com.calberio.ktulu.schedules.response

import kotlinx.serialization.Serializable

@Serializable
data class StopScheduleResponse(
    val dateTimes: List<DateTimeResponse> = emptyList(),
    val route: RouteResponse? = null,
    val stopPoint: StopPointResponse? = null,
    val additionalInformation: String? = null
)
