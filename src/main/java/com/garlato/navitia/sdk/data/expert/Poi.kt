package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * A point of interest.
 */
data class Poi(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("coord")
    val coord: Coord? = null,
    @SerializedName("poi_type")
    val poiType: PoiType? = null,
    @SerializedName("address")
    val address: Address? = null,
    @SerializedName("administrative_regions")
    val administrativeRegions: List<Admin>? = null,
    @SerializedName("properties")
    val properties: Map<String, String>? = null,
    @SerializedName("stands")
    val stands: Stands? = null,
    @SerializedName("car_park")
    val carPark: CarPark? = null
)
