package com.calberio.ktulu.schedules.response

import kotlinx.serialization.Serializable

/**
 * Lines with disruption response from the API.
 */
@Serializable
data class LinesWithDisruptionResponse(
    val lines: List<LineWithDisruptionIdsResponse> = emptyList(),
    val disruptions: List<DisruptionResponse> = emptyList()
)
