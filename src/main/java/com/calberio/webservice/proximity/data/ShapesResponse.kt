/*
 * Wrapper around one optional shapeLine; toProximityComponent skips entries without it.
 */
package com.calberio.webservice.proximity.data

import com.google.gson.annotations.SerializedName

data class ShapesResponse(
    @SerializedName("shapeLine")
    val shapeLine: ShapeResponse? = null,
)
