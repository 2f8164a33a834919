/*
 * Serializable line ID with its maps, defaulting to an empty list.
 */
package com.calberio.ktulu.schedules.response

import kotlinx.serialization.Serializable

@Serializable
data class MapsResponse(
    val lineId: String? = null,
    val maps: List<MapResponse> = listOf(),
)
