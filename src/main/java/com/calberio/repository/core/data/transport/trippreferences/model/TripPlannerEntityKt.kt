/*
 * Converts trip planner preferences between the domain model and its string-based entity, turning
 * enum values into their names and back again.
 */
package com.calberio.repository.core.data.transport.trippreferences.model

import com.calberio.log.Timber
import com.calberio.model.core.data.journey.Profile
import com.calberio.model.core.data.journey.TripPlanner
import com.calberio.model.core.data.transport.Modes

/**
 * The database id keeps its default of 0, and any mode whose name lookup fails is logged and left
 * out of the stored list.
 */
internal fun TripPlanner.toTripPlannerEntity() =
    TripPlannerEntity(
        bike_profile = bikeProfile.name,
        excluded_modes = excludedModes.mapNotNull { it.safeName() },
        show_accessibility = showAccessibility,
        walk_profile = walkProfile.name,
        wheelchair_accessible = wheelchairAccessible
    )

@Suppress("UsePropertyAccessSyntax")
private inline fun Modes.safeName(): String? {
    return try {
        name
    } catch (e: Exception) {
        Timber.e(e, "Could not get name from ${Modes::class.simpleName ?: "Unknown"} : $this")
        null
    }
}

/**
 * Profile.valueOf throws on any name that is not a Profile constant, but excluded modes are read
 * leniently: for ["", "X"] the empty entry is skipped, and "X", if it is not a Modes constant, is
 * logged and dropped.
 */
internal fun TripPlannerEntity.toTripPlannerModel() =
    TripPlanner(
        bikeProfile = Profile.valueOf(bike_profile),
        excludedModes = excluded_modes.filter { it.isNotEmpty() }.mapNotNull { it.toModesOrNull() },
        showAccessibility = show_accessibility,
        walkProfile = Profile.valueOf(walk_profile),
        wheelchairAccessible = wheelchair_accessible
    )

@Suppress("UsePropertyAccessSyntax")
private inline fun String.toModesOrNull(): Modes? {
    return try {
        Modes.valueOf(this)
    } catch (e: Exception) {
        Timber.e(e, "Could not get Modes from ${String::class.simpleName ?: "Unknown"} : $this")
        null
    }
}
