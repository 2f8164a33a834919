package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * A stop of a vehicle journey and its times.
 */
data class StopTime(
    @SerializedName("stop_point")
    val stopPoint: StopPoint? = null,
    @SerializedName("arrival_time")
    val arrivalTime: String? = null,
    @SerializedName("departure_time")
    val departureTime: String? = null,
    @SerializedName("utc_arrival_time")
    val utcArrivalTime: String? = null,
    @SerializedName("utc_departure_time")
    val utcDepartureTime: String? = null,
    @SerializedName("headsign")
    val headsign: String? = null,
    @SerializedName("pickup_allowed")
    val pickupAllowed: Boolean? = null,
    @SerializedName("drop_off_allowed")
    val dropOffAllowed: Boolean? = null,
    @SerializedName("skipped_stop")
    val skippedStop: Boolean? = null
)
