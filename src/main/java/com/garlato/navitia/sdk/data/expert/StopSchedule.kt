package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * Next times of a route at a stop.
 */
data class StopSchedule(
    @SerializedName("stop_point")
    val stopPoint: StopPoint? = null,
    @SerializedName("route")
    val route: Route? = null,
    @SerializedName("display_informations")
    val displayInformations: RouteDisplayInformation? = null,
    @SerializedName("date_times")
    val dateTimes: List<DateTimeType>? = null,
    @SerializedName("first_datetime")
    val firstDatetime: DateTimeType? = null,
    @SerializedName("last_datetime")
    val lastDatetime: DateTimeType? = null,
    @SerializedName("additional_informations")
    val additionalInformations: String? = null,
    @SerializedName("links")
    val links: List<LinkSchema>? = null
)
