package com.calberio.ktulu.schedules.response

import com.calberio.ktulu.schedules.model.CommercialMode
import kotlinx.serialization.Serializable

@Serializable
public data class CommercialModeResponse(
    val id: String? = null,
    val name: String? = null,
    val color: String? = null,
)

/**
 * Throws when id or name is missing; a missing color gives an empty one.
 */
internal fun CommercialModeResponse.toCommercialMode(): CommercialMode = CommercialMode(
    id = id!!,
    name = name!!,
    color = color.orEmpty(),
)
