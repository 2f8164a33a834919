package com.calberio.ktulu.schedules.response

import kotlinx.serialization.Serializable

/**
 * Lines response from the API.
 */
@Serializable
data class LinesResponse(
    val disruptions: List<LinesDisruptionResponse> = emptyList(),
    val lines: List<LineWithDirectionsResponse> = emptyList()
)
