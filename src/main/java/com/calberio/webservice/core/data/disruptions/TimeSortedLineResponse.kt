/*
 * Gson shape of one entry in the time-sorted feed: the line, read from the "lines" key, and its
 * current disruptions.
 */
package com.calberio.webservice.core.data.disruptions

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.DisruptionResponse
import com.calberio.webservice.core.data.LineResponse

data class TimeSortedLineResponse(
    @SerializedName("lines") val line: LineResponse? = null,
    @SerializedName("currentDisruptions") val currentDisruptions: List<DisruptionResponse> = emptyList()
)
