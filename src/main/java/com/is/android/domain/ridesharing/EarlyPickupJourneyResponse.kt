/*
 * Parsed early pickup reply in which every field is nullable and defaults to null;
 * toEarlyPickupJourney converts it to the non-null EarlyPickupJourney, so a reply that lacks any
 * field fails at that conversion rather than later.
 */
package com.`is`.android.domain.ridesharing

import com.google.gson.annotations.SerializedName

data class EarlyPickupJourneyResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("userJourney") val userJourney: UserJourneyResponse? = null,
    @SerializedName("sessionId") val sessionId: String? = null
)

/**
 * Throws if sessionId, userJourney or status is null.
 */
internal fun EarlyPickupJourneyResponse.toEarlyPickupJourney() = EarlyPickupJourney(
    sessionId = sessionId!!,
    userJourney = userJourney!!,
    status = status!!,
)
