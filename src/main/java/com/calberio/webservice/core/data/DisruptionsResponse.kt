/*
 * Gson-mapped top-level payload pairing a list of disruptions with a list of lines. Both lists
 * default to empty.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

data class DisruptionsResponse(
    @SerializedName("disruptions") val disruptions: List<DisruptionResponse> = emptyList(),
    @SerializedName("lines") val lines: List<LineResponse> = emptyList(),
)
