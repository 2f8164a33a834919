/*
 * Gson model of one day's journeys, which toActiveWeek turns into an ActiveWeek entry.
 */
package com.`is`.android.domain.ridesharing

import com.google.gson.annotations.SerializedName

data class UserJourneysDaysResponse(
    @SerializedName("day")
    val day: String? = null,

    @SerializedName("userJourneys")
    val userjourneys: List<UserJourneyResponse> = emptyList(),
)
