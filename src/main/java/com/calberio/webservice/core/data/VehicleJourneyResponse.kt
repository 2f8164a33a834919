/*
 * Gson-mapped state of one vehicle journey. Every field is nullable, so toVehicleJourney decides
 * which ones are required and throws when they are absent.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

data class VehicleJourneyResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("realTimeStatus")
    val realTimeStatus: String? = null,
    @SerializedName("bear")
    val bear: Int? = null,
    @SerializedName("speed")
    val speed: Int? = null,
    @SerializedName("lat")
    val lat: Double? = null,
    @SerializedName("lon")
    val lon: Double? = null
)
