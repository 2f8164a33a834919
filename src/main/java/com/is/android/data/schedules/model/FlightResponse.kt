/*
 * Carries only a flight's id, as nested inside arrival and departure entries.
 */
package com.`is`.android.data.schedules.model

import com.google.gson.annotations.SerializedName

data class FlightResponse(
    @SerializedName("id") val id: String,
)
