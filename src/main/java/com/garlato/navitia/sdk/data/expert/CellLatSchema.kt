/*
 * Holds the minimum, maximum and center latitude of one cell, each defaulting to -1 when omitted.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class CellLatSchema (

    @SerializedName("min_lat")
    val minLat: Float = -1f,
    @SerializedName("max_lat")
    val maxLat: Float = -1f,
    @SerializedName("center_lat")
    val centerLat: Float = -1f

)
