/*
 * Maps one terminus schedule entry from JSON: its date-times and an information string, plus an
 * optional stop point, route, display information, links and first or last date-time.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * Only the first two fields have no defaults, so Kotlin callers must always supply them.
 */
data class TerminusSchedule(
    @SerializedName("date_times")
    val dateTimes: List<DateTimeType>,
    @SerializedName("additional_informations")
    val additionalInformations: String,
    @SerializedName("stop_point")
    val stopPoint: StopPoint? = null,
    @SerializedName("links")
    val links: List<LinkSchema> = listOf(),
    @SerializedName("route")
    val route: Route? = null,
    @SerializedName("display_informations")
    val displayInformations: RouteDisplayInformation? = null,
    @SerializedName("last_datetime")
    val lastDatetime: DateTimeType? = null,
    @SerializedName("first_datetime")
    val firstDatetime: DateTimeType? = null
)
