package com.`6`

import com.calberio.instantbase.model.trip.Journey

/**
 * Pairs a journey with its uuid and position among favorites.
 */
data class FavoriteJourneyData(
    val uuid: String,
    val order: Int,
    val journey: Journey
)
