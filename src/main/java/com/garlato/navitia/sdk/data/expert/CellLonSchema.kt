/*
 * Holds the minimum, center and maximum longitude of one cell, each defaulting to -1 when omitted.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class CellLonSchema (

    @SerializedName("min_lon")
    val minLon: Float = -1f,
    @SerializedName("center_lon")
    val centerLon: Float = -1f,
    @SerializedName("max_lon")
    val maxLon: Float = -1f

)
