/*
 * Serializable holder for the entities a disruption affects; each list decodes to empty, and
 * network to null, when its key is absent.
 */
package com.calberio.ktulu.schedules.response

import kotlinx.serialization.Serializable

@Serializable
public data class DisruptionImpactedEntitiesResponse(
    val lines: List<DisruptionImpactedEntityLineResponse> = emptyList(),
    val stopPoints: List<DisruptionImpactedEntityStopPointResponse> = emptyList(),
    val subNetworks: List<DisruptionImpactedEntitySubnetworkResponse> = emptyList(),
    val network: DisruptionImpactedEntityNetworkResponse? = null,
)
