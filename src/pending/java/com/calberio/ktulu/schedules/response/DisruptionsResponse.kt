package com.calberio.ktulu.schedules.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Liste de perturbations, accompagnée de ses informations de pagination.
 */
@Serializable
internal data class DisruptionsResponse internal constructor(
    @SerialName("disruptions") val disruptions: List<DisruptionResponse> = emptyList(),
    @SerialName("paging") private val paging: PagingInfoResponse? = null,
)
