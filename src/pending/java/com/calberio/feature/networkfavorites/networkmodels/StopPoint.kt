package com.calberio.feature.networkfavorites.networkmodels

import com.google.gson.annotations.SerializedName

/**
 * A favourite stop point as the favourites service sends it; only commercialModes defaults to an
 * empty list.
 */
data class StopPoint(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("city")
    val city: String? = null,

    @SerializedName("latitude")
    val latitude: Double? = null,

    @SerializedName("longitude")
    val longitude: Double? = null,

    @SerializedName("modes")
    val modes: List<String>? = null,

    @SerializedName("commercialModes")
    val commercialModes: List<CommercialMode> = emptyList(),

    @SerializedName("stopArea")
    val stopArea: StopArea? = null
) {
    data class StopArea(
        @SerializedName("id")
        val id: String? = null
    )
}
