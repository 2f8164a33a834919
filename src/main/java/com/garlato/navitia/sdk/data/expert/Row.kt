package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * A row of a timetable.
 */
data class Row(
    @SerializedName("stop_point")
    val stopPoint: StopPoint? = null,
    @SerializedName("date_times")
    val dateTimes: List<DateTimeType>? = null
)
