/*
 * Decoded route; all fields default to null, and display and id are private.
 */
package com.calberio.ktulu.schedules.response

import kotlinx.serialization.Serializable

@Serializable
data class RouteResponse(
    val direction: DirectionResponse? = null,
    val line: LineResponse? = null,
    private val display: String? = null,
    private val id: String? = null,
)
