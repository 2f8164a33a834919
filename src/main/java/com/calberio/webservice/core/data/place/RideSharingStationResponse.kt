/*
 * Gson model of a ride sharing station: its position, its operator, the lines serving it as
 * LineResponse items, its actions, and a nested Address object. Address keeps the city apart from
 * the nameWithCity text.
 */
package com.calberio.webservice.core.data.place

import com.calberio.webservice.actions.data.ActionResponse
import com.calberio.webservice.core.data.LineResponse
import com.google.gson.annotations.SerializedName

/**
 * Gson response of a ride sharing station; toRideSharingStation checks what it needs.
 */
data class RideSharingStationResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("gisTypeId") val gisTypeId: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("distance") val distance: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("operatorId") val operatorId: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("address") val address: Address? = null,
    @SerializedName("lines") val lines: List<LineResponse> = emptyList(),
    @SerializedName("actions") val actions: List<ActionResponse> = emptyList()
) {
    /**
     * Nested address object; either field is null when its key is missing from the JSON.
     */
    data class Address(
        @SerializedName("city") val city: String? = null,
        @SerializedName("nameWithCity") val nameWithCity: String? = null
    )
}
