package com.calberio.webservice.core.data

import com.calberio.ktulu.schedules.model.CommercialMode
import com.google.gson.annotations.SerializedName

data class CommercialModeResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("color")
    val color: String? = null,
)

/**
 * Throws when the id or the name is missing.
 */
fun CommercialModeResponse.toCommercialMode(): CommercialMode = CommercialMode(
    id = id!!,
    name = name!!,
    color = color.orEmpty(),
)
