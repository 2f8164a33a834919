/*
 * Mirrors one airport object in JSON, each field bound by Gson to the same-named key.
 */
package com.`is`.android.data.schedules.model

import com.google.gson.annotations.SerializedName

data class AirportResponse(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("lat") val lat: Double,
    @SerializedName("lon") val lon: Double,
)
