/*
 * Wraps the JSON array under the key airports as a list of airport objects.
 */
package com.`is`.android.data.schedules.model

import com.google.gson.annotations.SerializedName

data class AirportsResponse(
    @SerializedName("airports") val airports: List<AirportResponse>,
)
