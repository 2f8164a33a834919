package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * A public transport object found by name.
 */
data class PtObject(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("quality")
    val quality: Int? = null,
    @SerializedName("embedded_type")
    val embeddedType: String? = null,
    @SerializedName("stop_area")
    val stopArea: StopArea? = null,
    @SerializedName("stop_point")
    val stopPoint: StopPoint? = null,
    @SerializedName("line")
    val line: Line? = null,
    @SerializedName("route")
    val route: Route? = null,
    @SerializedName("network")
    val network: Network? = null,
    @SerializedName("commercial_mode")
    val commercialMode: CommercialMode? = null,
    @SerializedName("trip")
    val trip: Trip? = null
)
