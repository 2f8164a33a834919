package com.calberio.ktulu.schedules.model

import com.soywiz.klock.DateTimeTz

/**
 * A disruption of the network, with what it impacts, when it applies and its messages.
 */
data class Disruption(
    val id: String,
    val externalId: String?,
    val sourceId: String?,
    val displayStartDate: DateTimeTz,
    val displayEndDate: DateTimeTz,
    val lastUpdate: DateTimeTz?,
    val impactedEntities: List<DisruptionImpactedEntity>,
    val cause: KnownDisruptionCauses,
    val effect: KnownDisruptionEffects,
    val applicationPatterns: List<DisruptionPattern>,
    val messages: List<DisruptionMessage>,
)
