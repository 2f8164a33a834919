/*
 * Holds one departure entry read by Gson; its fields match the arrival entry except that
 * destination replaces origin.
 */
package com.`is`.android.data.schedules.model

import com.google.gson.annotations.SerializedName

data class DeparturesResponse(
    @SerializedName("flight") val flight: FlightResponse,
    @SerializedName("departureDateTime") val departureDateTime: String,
    @SerializedName("destination") val destination: LabelResponse,
    @SerializedName("company") val company: CompanyResponse,
    @SerializedName("boardingStatus") val boardingStatus: String,
)
