package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * A place: an address, a stop, a POI or an administrative region.
 */
data class Place(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("quality")
    val quality: Int? = null,
    @SerializedName("embedded_type")
    val embeddedType: String? = null,
    @SerializedName("distance")
    val distance: String? = null,
    @SerializedName("administrative_region")
    val administrativeRegion: Admin? = null,
    @SerializedName("stop_area")
    val stopArea: StopArea? = null,
    @SerializedName("stop_point")
    val stopPoint: StopPoint? = null,
    @SerializedName("address")
    val address: Address? = null,
    @SerializedName("poi")
    val poi: Poi? = null
)
