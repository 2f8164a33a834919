/*
 * Gson model of a journey list; toUserJourneys maps userjourneys and never reads timestamp.
 */
package com.`is`.android.domain.ridesharing

import com.google.gson.annotations.SerializedName

data class UserJourneysResponse(
    @SerializedName("timestamp")
    val timestamp: String? = null,
    @SerializedName("userjourneys")
    val userjourneys: List<UserJourneyResponse> = emptyList(),
)
