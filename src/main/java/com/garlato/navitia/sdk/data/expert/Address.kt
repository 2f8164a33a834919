/*
 * Holds an address record whose properties Gson fills from the JSON keys named in each
 * SerializedName annotation.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * Only name, houseNumber and id lack Kotlin default values.
 */
data class Address(
    @SerializedName("name") val name: String,
    @SerializedName("house_number") val houseNumber: Int,
    @SerializedName("id") val id: String,
    @SerializedName("coord") val coord: Coord? = null,
    @SerializedName("label") val label: String = "",
    @SerializedName("administrative_regions") val administrativeRegions: List<Admin> = emptyList()
)
