/*
 * Decodes an impacted network entry that carries only its id, which is null when the key is
 * absent.
 */
package com.calberio.ktulu.schedules.response

import kotlinx.serialization.Serializable

@Serializable
data class DisruptionImpactedEntityNetworkResponse(
    val id: String? = null
)
