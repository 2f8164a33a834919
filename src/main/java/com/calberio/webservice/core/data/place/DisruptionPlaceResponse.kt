package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.actions.data.ActionResponse

/**
 * The schema of a disruption place
 */
data class DisruptionPlaceResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("resume")
    val resume: String? = null,
    @SerializedName("startDate")
    val startDate: String? = null,
    @SerializedName("lat")
    val lat: Double? = null,
    @SerializedName("lon")
    val lon: Double? = null,
    @SerializedName("shapes")
    val shapes: List<WsShapeResponse> = listOf(),
    @SerializedName("infoUrl")
    val infoUrl: String? = null,
    @SerializedName("actions")
    val actions: List<ActionResponse> = listOf(),
)
