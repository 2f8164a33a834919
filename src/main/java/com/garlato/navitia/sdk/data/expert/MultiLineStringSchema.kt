package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * Multi-line string geometry.
 */
data class MultiLineStringSchema(

    /** Type of the output. */
    @SerializedName("type")
    val type: String = "",
    @SerializedName("coordinates")
    val coordinates: List<List<List<Float>>> = emptyList()
)
