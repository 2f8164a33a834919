package com.calberio.webservice.core.data.place

import com.calberio.webservice.actions.data.ActionResponse
import com.google.gson.annotations.SerializedName

/**
 * Gson response of a park and ride; the same fields as a park.
 */
data class ParkAndRideResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("gisTypeId") val gisTypeId: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("distance") val distance: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("operatorId") val operatorId: String? = null,
    @SerializedName("priceInfo") val priceInfo: String? = null,
    @SerializedName("availability") val availability: Int? = null,
    @SerializedName("availableParks") val availableParks: Int? = null,
    @SerializedName("capacity") val capacity: Int? = null,
    @SerializedName("capacityPRM") val capacityPRM: Int? = null,
    @SerializedName("actions") val actions: List<ActionResponse> = listOf()
)
