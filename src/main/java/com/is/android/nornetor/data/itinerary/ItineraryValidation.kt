/*
 * Checks whether an itinerary's first bike section has the expected number of instructions once
 * shared-bike and via-arrival steps are left out.
 */
@file:JvmName("ItineraryRemoteDataSourceKt")

package com.`is`.android.nornetor.data.itinerary

import fr.nornetor.core.itinerary.Itinerary

fun Itinerary.isValid(instructionsCount: Int): Boolean {
    val section = sections.firstOrNull { it.isBike() } ?: return false
    val instructionsWithoutBornes =
        section.bikeDetails?.instructions?.filterNot { it.type in listOf(
            "TAKE_SHARED_BIKE",
            "DROP_SHARED_BIKE",
            "REACHED_THE_STATION",
            "REACH_VIA_LOCATION") } ?: return false

    // For example, five instructions that include TAKE_SHARED_BIKE and DROP_SHARED_BIKE leave
    // three, so only an instructionsCount of 3 passes.
    return instructionsWithoutBornes.size == instructionsCount
}
