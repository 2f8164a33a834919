package com.`5`

import com.google.gson.annotations.SerializedName
import com.`is`.android.domain.ridesharing.UserJourneyResponse

/**
 * A missing userjourneys key yields an empty list.
 */
data class UserJourneysResponse(
    @SerializedName("timestamp")
    val timestamp: String? = null,
    @SerializedName("userjourneys")
    val userjourneys: List<UserJourneyResponse> = emptyList(),
)
