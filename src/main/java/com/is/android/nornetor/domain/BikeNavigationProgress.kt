package com.`is`.android.nornetor.domain

import java.util.Date

/**
 * Snapshot of navigation state; distance and time units are not fixed by this type.
 */
data class BikeNavigationProgress(
    val created: Date,
    val currentIdx: Int,
    val nextIdx: Int,
    val prevIdx: Int,
    val snappedLocation: Pair<Double, Double>,
    val speed: Double,
    val distanceToArrival: Double,
    val timeToArrival: Long
)
