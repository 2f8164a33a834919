/*
 * Bundles the filters for a disruption query. Every field has a default, so a bare constructor
 * call gives active true, empty lineIds and null for the rest.
 */
package com.calberio.ktulu.schedules.disruptions

data class DisruptionCallParameters(
    val type: DisruptionTargetType? = null,
    val cause: String? = null,
    val effect: String? = null,
    val status: DisruptionTargetStatus? = null,
    val lineIds: List<String> = emptyList(),
    val active: Boolean = true,
    val maxPriority: Int? = null,
    val filterPastApplicationPattern: Boolean? = null
)
