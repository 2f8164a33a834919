/*
 * Decoded stop-point and sub-network impacts; missing ids stay null, and missing impacted lines
 * stay empty.
 */
package com.calberio.ktulu.schedules.response

import kotlinx.serialization.Serializable

@Serializable
data class DisruptionImpactedEntityStopPointResponse(
    val id: String? = null,
    val impactedLines: List<String> = emptyList(),
)

@Serializable
data class DisruptionImpactedEntitySubnetworkResponse(
    val id: String? = null,
)
