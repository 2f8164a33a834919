/*
 * Non-null form of EarlyPickupJourneyResponse, produced by toEarlyPickupJourney.
 */
package com.`is`.android.domain.ridesharing

data class EarlyPickupJourney(
    val sessionId: String,
    val userJourney: UserJourneyResponse,
    val status: String
)
