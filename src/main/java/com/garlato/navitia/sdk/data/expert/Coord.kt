package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * WGS84 position, as the API writes it.
 */
data class Coord(
    @SerializedName("lon")
    val lon: String? = null,
    @SerializedName("lat")
    val lat: String? = null
)
