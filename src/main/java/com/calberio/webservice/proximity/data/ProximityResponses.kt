/*
 * Top-level proximity payload holding place items and line shapes, each list defaulting to empty.
 */
package com.calberio.webservice.proximity.data

import com.google.gson.annotations.SerializedName

data class ProximityResponses(
    @SerializedName("proximities")
    val proximityResponses: List<ProximityResponse> = emptyList(),
    @SerializedName("shapes")
    val shapeResponses: List<ShapesResponse> = emptyList(),
)
