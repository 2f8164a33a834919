package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * A header line of a heat matrix.
 */
data class LineHeadersSchema(
    @SerializedName("cell_lat")
    val cellLat: CellLatSchema? = null
)
