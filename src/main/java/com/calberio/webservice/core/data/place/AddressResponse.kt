package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName

/**
 * An address of a search answer; its type tells an address from a city, a site or a stop.
 */
data class AddressResponse(
    @SerializedName("type") val type: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("postCode") val postCode: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("modes") val modes: List<String> = emptyList(),
)
