package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * Answer of the geographic data status of a coverage.
 */
data class GeoStatus1(
    @SerializedName("geo_status")
    val geoStatus: Map<String, Any>? = null,
    @SerializedName("context")
    val context: Context? = null,
    @SerializedName("error")
    val error: Error? = null
)
