/*
 * Holds a car sharing station as Gson parses it, with its vehicles, the actions for those vehicles
 * and the station's own actions. Scalars are nullable and default to null. vehicles has no empty
 * default, unlike both action lists, so an absent key stays null and can be told apart from an
 * empty list. Each vehicle carries its own details, an optional price and its own actions.
 */
package com.calberio.webservice.core.data.place

import com.calberio.webservice.actions.data.ActionResponse
import com.google.gson.annotations.SerializedName

/**
 * Gson response of a car sharing station and its vehicles; toCarSharingStation checks what it needs.
 */
data class CarSharingStationResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("gisTypeId") val gisTypeId: String? = null,
    @SerializedName("externalId") val externalId: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("distance") val distance: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("operatorId") val operatorId: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("fare") val fare: String? = null,
    @SerializedName("capacity") val capacity: Int? = null,
    @SerializedName("vehicles") val vehicles: List<VehicleResponse>? = null,
    @SerializedName("vehiclesAction") val vehiclesAction: List<ActionResponse> = emptyList(),
    @SerializedName("actions") val actions: List<ActionResponse> = emptyList()
) {
    /**
     * One vehicle of the station. Every scalar is nullable, its price is nested, and its actions
     * are empty when absent.
     */
    data class VehicleResponse(
        @SerializedName("id") val id: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("category") val category: String? = null,
        @SerializedName("brand") val brand: String? = null,
        @SerializedName("model") val model: String? = null,
        @SerializedName("seats") val seats: Int? = null,
        @SerializedName("distance") val distance: Int? = null,
        @SerializedName("autonomy") val autonomy: Int? = null,
        @SerializedName("batteryLevel") val batteryLevel: Int? = null,
        @SerializedName("info") val info: String? = null,
        @SerializedName("plate") val plate: String? = null,
        @SerializedName("engineType") val engineType: String? = null,
        @SerializedName("quoteId") val quoteId: String? = null,
        @SerializedName("price") val price: PriceResponse? = null,
        @SerializedName("actions") val actions: List<ActionResponse> = emptyList()
    )

    /**
     * Pairs an integer amount with the code of its currency; either may be null.
     */
    data class PriceResponse(
        @SerializedName("amount") val amount: Int? = null,
        @SerializedName("currencyCode") val currencyCode: String? = null
    )
}
