/*
 * Holds a journey together with a string uuid and an integer order.
 */
package com.`is`.android.domain.home

import com.calberio.instantbase.model.trip.Journey

data class FavoriteJourneyData(
    val uuid: String,
    val order: Int,
    val journey: Journey
)
