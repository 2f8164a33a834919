package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * A stop of a vehicle journey touched by a disruption.
 */
data class ImpactedStop(
    @SerializedName("stop_point")
    val stopPoint: StopPoint? = null,
    @SerializedName("base_arrival_time")
    val baseArrivalTime: String? = null,
    @SerializedName("base_departure_time")
    val baseDepartureTime: String? = null,
    @SerializedName("amended_arrival_time")
    val amendedArrivalTime: String? = null,
    @SerializedName("amended_departure_time")
    val amendedDepartureTime: String? = null,
    @SerializedName("cause")
    val cause: String? = null,
    @SerializedName("stop_time_effect")
    val stopTimeEffect: String? = null,
    @SerializedName("departure_status")
    val departureStatus: String? = null,
    @SerializedName("arrival_status")
    val arrivalStatus: String? = null,
    @SerializedName("is_detour")
    val isDetour: Boolean? = null
)
