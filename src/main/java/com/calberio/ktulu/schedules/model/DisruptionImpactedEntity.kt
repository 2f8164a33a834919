package com.calberio.ktulu.schedules.model

/**
 * What a disruption impacts: a line (optionally a section of it), a stop point, a sub network or the network.
 */
sealed class DisruptionImpactedEntity {
    abstract val id: String

    data class Line(
        override val id: String,
        val externalId: String?,
        val fromStopPointId: String?,
        val toStopPointId: String?,
        val direction: String?,
    ) : DisruptionImpactedEntity()

    data class StopPoint(
        override val id: String,
        val impactedLines: List<String>,
    ) : DisruptionImpactedEntity()

    data class SubNetwork(override val id: String) : DisruptionImpactedEntity()

    data class Network(override val id: String) : DisruptionImpactedEntity()
}
