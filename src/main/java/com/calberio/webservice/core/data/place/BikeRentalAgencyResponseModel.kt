/*
 * Holds a bike rental agency, and the list of them, as Gson parses them. Every scalar is nullable,
 * and the action list is empty when its key is absent.
 */
package com.calberio.webservice.core.data.place

import com.calberio.webservice.actions.data.ActionResponse
import com.google.gson.annotations.SerializedName

/**
 * Gson response of a bike rental agency; toBikeRentalAgency checks what it needs.
 */
data class BikeRentalAgencyResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("gisTypeId") val gisTypeId: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("distance") val distance: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("operatorId") val operatorId: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("capacity") val capacity: Int? = null,
    @SerializedName("actions") val actions: List<ActionResponse> = emptyList()
)

/**
 * Wraps the agencies under the key bikeRentalAgencies. The list is empty when the key is absent,
 * since every parameter has a default.
 */
data class BikeRentalAgenciesResponse(
    @SerializedName("bikeRentalAgencies") val bikeRentalAgencies: List<BikeRentalAgencyResponse> = listOf()
)
