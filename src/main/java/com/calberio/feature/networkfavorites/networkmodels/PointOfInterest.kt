/*
 * Models a point of interest from JSON: address text, city, coordinates, identifiers, name and a
 * nested sub-category.
 */
package com.calberio.feature.networkfavorites.networkmodels

import com.google.gson.annotations.SerializedName

/**
 * Every field may be null, so a partial JSON object still parses.
 */
data class PointOfInterest(
    @SerializedName("address")
    val address: String? = null,

    @SerializedName("city")
    val city: String? = null,

    @SerializedName("coordinates")
    val coordinates: Coordinates? = null,

    @SerializedName("gisTypeId")
    val gisTypeId: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("subCategory")
    val subCategory: SubCategory? = null
)
