/*
 * Turns the wire-format trip-planner preferences into the domain TripPlanner. Missing or
 * unrecognised values get defaults rather than failing: profiles become Profile.NORMAL, flags
 * become false, and modes that cannot be parsed are dropped.
 */
@file:JvmName("UserPreferencesResponseKt")

package com.calberio.authentication.webservice.data.user

import com.calberio.log.Timber
import com.calberio.model.core.data.journey.Profile
import com.calberio.model.core.data.journey.TripPlanner
import com.calberio.model.core.data.transport.Modes

/**
 * Profile.valueOf needs the exact constant name, so a value such as "normal" throws inside
 * runCatching and falls back to NORMAL.
 */
internal fun UserPreferencesResponse.TripPlanner.toTripPlannerModel(): TripPlanner =
    TripPlanner(
        bikeProfile = bikeProfile
            ?.let { runCatching { Profile.valueOf(it) }.getOrNull() }
            ?: Profile.NORMAL,
        walkProfile = walkProfile
            ?.let { runCatching { Profile.valueOf(it) }.getOrNull() }
            ?: Profile.NORMAL,
        excludedModes = excludedModes.mapNotNull { excludedMode ->
            // Unparseable modes are logged and skipped
            try {
                Modes.fromEnumNullable(excludedMode)
            } catch (e: Exception) {
                // The tag is String's simple name, and the message is the raw mode text.
                Timber.tag(String::class.simpleName ?: "Unknown").e(e, excludedMode.toString())
                // Returning null lets mapNotNull drop only this mode and keep the rest.
                null
            }
        },
        showAccessibility = showAccessibility ?: false,
        wheelchairAccessible = wheelchairAccessible ?: false
    )
