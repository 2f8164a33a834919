/*
 * Holds navigation progress as plain values. The extension below builds it from the engine's
 * NavigationProgress and fills in defaults where the engine leaves fields null, so created falls
 * back to the time of conversion.
 */
package com.`is`.android.nornetor.domain

import java.util.Date

/**
 * snappedLocation holds latitude first and longitude second.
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

/** Indexes are the instructions' own; a missing instruction or location gives -1 or (0, 0). */
fun fr.nornetor.core.navigation.NavigationProgress.toBikeNavigationProgress(): BikeNavigationProgress =
    BikeNavigationProgress(
        created = created ?: Date(),
        currentIdx = currentInstruction?.index ?: -1,
        nextIdx = nextInstruction?.index ?: -1,
        prevIdx = previousInstruction?.index ?: -1,
        snappedLocation = snappedLocation?.let { Pair(it.latitude, it.longitude) } ?: Pair(0.0, 0.0),
        speed = speed,
        distanceToArrival = distanceToArrival,
        timeToArrival = timeToArrival,
    )
