/*
 * Holds one free-floating vehicle record as Gson parses it from JSON, with each property bound to
 * its JSON key through @SerializedName.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.actions.data.ActionResponse

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor and keys
 * missing from the JSON keep these defaults. Nothing is validated here; toFreeFloatingVehicle
 * asserts the fields it needs.
 */
data class FreeFloatingVehicleResponse(
    @SerializedName("operatorId") val operatorId: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("gisTypeId") val gisTypeId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("distance") val distance: Int? = null,
    @SerializedName("autonomy") val autonomy: Int? = null,
    @SerializedName("batteryLevel") val batteryLevel: Int? = null,
    @SerializedName("plateNumber") val plateNumber: String? = null,
    @SerializedName("isReserved") val isReserved: Boolean? = null,
    @SerializedName("isDisabled") val isDisabled: Boolean? = null,
    @SerializedName("isLocked") val isLocked: Boolean? = null,
    @SerializedName("fare") val fare: String? = null,
    @SerializedName("actions") val actions: List<ActionResponse> = listOf()
)
