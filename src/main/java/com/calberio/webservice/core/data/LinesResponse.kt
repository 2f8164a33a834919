package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

/**
 * Empty-list defaults give mapNotNull a list to work with when a key is absent, not null.
 */
data class LinesResponse(
    @SerializedName("lines")
    val lines: List<LineResponse> = emptyList(),

    @SerializedName("disruptions")
    val disruptions: List<DisruptionResponse> = emptyList(),
)
