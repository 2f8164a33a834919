/*
 * Holds one line's shape as raw strings: line id, shape and color, read by Gson.
 */
package com.calberio.webservice.proximity.data

import com.google.gson.annotations.SerializedName

data class ShapeResponse(
    @SerializedName("lineId")
    var lineId: String,
    @SerializedName("shape")
    var shape: String,
    @SerializedName("color")
    var color: String,
)
