package com.`is`.android.data.schedules.model

import com.google.gson.annotations.SerializedName

/**
 * Represents the response of the flight schedules API
 *
 * @property departures List of departures
 * @property arrivals List of arrivals
 */
data class FlightSchedulesResponse(
    @SerializedName("departures") val departures: List<DeparturesResponse>,
    @SerializedName("arrivals") val arrivals: List<ArrivalsResponse>
)
