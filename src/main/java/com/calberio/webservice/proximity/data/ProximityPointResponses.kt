/*
 * Holds a JSON payload of proximity points and shapes, matched by Gson key names; both lists
 * default to empty.
 */
package com.calberio.webservice.proximity.data

import com.google.gson.annotations.SerializedName

data class ProximityPointResponses(
    @SerializedName("proximityPoints") val proximityPoints: List<ProximityPointResponse> = emptyList(),
    @SerializedName("shapes") val shapeResponses: List<ShapesResponse> = emptyList()
)
