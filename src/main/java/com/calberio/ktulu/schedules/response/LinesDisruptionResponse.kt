package com.calberio.ktulu.schedules.response

import kotlinx.serialization.Serializable

/**
 * Disruption category and criticity attached to a lines response.
 */
@Serializable
data class LinesDisruptionResponse(
    val category: String? = null,
    val criticity: String? = null,
)
