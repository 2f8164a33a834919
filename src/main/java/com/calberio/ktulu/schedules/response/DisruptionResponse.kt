/*
 * Carries one disruption record decoded with kotlinx.serialization, with its dates kept as raw
 * strings and its nested data held as typed objects.
 */
package com.calberio.ktulu.schedules.response

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload that lacks any field still decodes: a missing scalar
 * becomes null and a missing list becomes empty.
 */
@Serializable
data class DisruptionResponse(
    val id: String? = null,
    val externalId: String? = null,
    val sourceId: String? = null,
    val displayStartDate: String? = null,
    val displayEndDate: String? = null,
    val lastUpdate: String? = null,
    val fetchedDate: String? = null,
    val lastSeenDate: String? = null,
    val impactedEntities: DisruptionImpactedEntitiesResponse? = null,
    val applicationPatterns: List<DisruptionPatternResponse> = emptyList(),
    val messages: List<DisruptionMessageResponse> = emptyList(),
    val cause: String? = null,
    val effect: String? = null,
    val title: String? = null,
)
