package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * A line of a heat matrix.
 */
data class LinesSchema(
    @SerializedName("duration")
    val duration: List<Int>? = null,
    @SerializedName("cell_lon")
    val cellLon: CellLonSchema? = null
)
