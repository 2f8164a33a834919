/*
 * Wraps a list of stop points, and a missing key decodes as an empty list.
 */
package com.calberio.ktulu.schedules.response

import kotlinx.serialization.Serializable

@Serializable
internal data class StopPointsResponse(
    val stopPoints: List<StopPointResponse> = emptyList()
)
