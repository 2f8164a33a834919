/*
 * Top-level board payload: the areas, whose subnetworks point at disruptions by id, and the shared
 * list of full disruptions those ids refer to.
 */
package com.calberio.webservice.core.data.disruptions

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.DisruptionResponse

data class DisruptionsBoardAreasResponse(
    @SerializedName("areas") val areas: List<DisruptionsAreasResponse> = emptyList(),
    @SerializedName("disruptions") val disruptions: List<DisruptionResponse> = emptyList()
)
