/*
 * Holds one arrival entry read by Gson, with nested flight, origin and company objects.
 */
package com.`is`.android.data.schedules.model

import com.google.gson.annotations.SerializedName

/**
 * The date-time and boarding status stay raw strings; nothing here parses them.
 */
data class ArrivalsResponse(
    @SerializedName("flight") val flight: FlightResponse,
    @SerializedName("arrivalDateTime") val arrivalDateTime: String,
    @SerializedName("origin") val origin: LabelResponse,
    @SerializedName("company") val company: CompanyResponse,
    @SerializedName("boardingStatus") val boardingStatus: String,
)
