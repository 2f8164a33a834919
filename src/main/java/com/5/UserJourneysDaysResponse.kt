package com.`5`

import com.google.gson.annotations.SerializedName
import com.`is`.android.domain.ridesharing.UserJourneyResponse

/**
 * toActiveWeek throws when day is null.
 */
data class UserJourneysDaysResponse(
    @SerializedName("day")
    val day: String? = null,

    @SerializedName("userJourneys")
    val userjourneys: List<UserJourneyResponse> = emptyList(),
)
