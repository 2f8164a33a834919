/*
 * Models one vehicle journey read from JSON by Gson, with each property bound to its JSON key
 * through @SerializedName. It nests other expert types such as stop times, codes, trip and
 * calendars.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * When built in Kotlin, name, disruptions and id must be given; the others fall back to empty
 * lists, empty strings, null objects, or -1 for headwaySecs.
 */
data class VehicleJourney(
    @SerializedName("name")
    val name: String,
    @SerializedName("disruptions")
    val disruptions: List<LinkSchema>,
    @SerializedName("id")
    val id: String,
    @SerializedName("comment")
    val comment: String = "",
    @SerializedName("codes")
    val codes: List<Code> = emptyList(),
    @SerializedName("journey_pattern")
    val journeyPattern: JourneyPattern? = null,
    @SerializedName("start_time")
    val startTime: String = "",
    @SerializedName("headway_secs")
    val headwaySecs: Int = -1,
    @SerializedName("stop_times")
    val stopTimes: List<StopTime> = emptyList(),
    @SerializedName("comments")
    val comments: List<Comment> = emptyList(),
    @SerializedName("validity_pattern")
    val validityPattern: ValidityPattern? = null,
    @SerializedName("headsign")
    val headsign: String = "",
    @SerializedName("end_time")
    val endTime: String = "",
    @SerializedName("trip")
    val trip: Trip? = null,
    @SerializedName("calendars")
    val calendars: List<Calendar> = emptyList()
)
