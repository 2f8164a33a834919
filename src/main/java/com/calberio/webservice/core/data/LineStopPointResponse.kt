package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

/**
 * Both fields default to null so a missing key deserialises; conversion code rejects the nulls
 * later.
 */
data class LineStopPointResponse(
    @SerializedName(value = "line")
    val line: LineResponse? = null,

    @SerializedName(value = "stopPoint")
    val stopPoint: StopPointResponse? = null,
)
