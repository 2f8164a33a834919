package com.`5`

/**
 * All fields are non-null, unlike EarlyPickupJourneyResponse, so every value must be present to
 * build one.
 */
data class EarlyPickupJourney(
    val sessionId: String,
    val userJourney: UserJourneyResponse,
    val status: String
)
