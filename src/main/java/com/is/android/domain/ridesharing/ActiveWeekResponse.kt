/*
 * Parsed reply holding an optional timestamp and the per-day journey entries from
 * "userJourneys_days", which defaults to an empty list.
 */
package com.`is`.android.domain.ridesharing

import com.google.gson.annotations.SerializedName

data class ActiveWeekResponse (
    @SerializedName("timestamp") val timestamp: String? = null,
    @SerializedName("userJourneys_days") val userjourneysDays: List<UserJourneysDaysResponse> = listOf()
)
