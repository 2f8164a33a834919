/*
 * Carries trip-planning preferences: bike and walk profiles, modes to leave out and two
 * accessibility flags. By default both profiles are NORMAL, nothing is excluded and both flags are
 * off. Although this is a data class, equals, hashCode and toString are written out explicitly and
 * replace the generated ones, so any new constructor field must be added to all three by hand to
 * take part in comparison and printing.
 */
package com.calberio.model.core.data.journey

import com.calberio.model.core.data.transport.Modes

data class TripPlanner constructor(
    val bikeProfile: Profile = Profile.NORMAL,
    val walkProfile: Profile = Profile.NORMAL,
    val excludedModes: List<Modes> = emptyList(),
    val showAccessibility: Boolean = false,
    val wheelchairAccessible: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TripPlanner) return false
        if (bikeProfile != other.bikeProfile) return false
        if (walkProfile != other.walkProfile) return false
        // List equality goes element by element in order, so the same modes listed in a different
        // order make two planners unequal.
        if (excludedModes != other.excludedModes) return false
        if (showAccessibility != other.showAccessibility) return false
        if (wheelchairAccessible != other.wheelchairAccessible) return false

        return true
    }

    override fun hashCode(): Int {
        var _hashCode = 0
        _hashCode = 31 * _hashCode + bikeProfile.hashCode()
        _hashCode = 31 * _hashCode + walkProfile.hashCode()
        _hashCode = 31 * _hashCode + excludedModes.hashCode()
        // Flags hash as 1 or 0
        _hashCode = 31 * _hashCode + (if (showAccessibility) 1 else 0)
        _hashCode = 31 * _hashCode + (if (wheelchairAccessible) 1 else 0)
        return _hashCode
    }

    override fun toString(): String {
        return "TripPlanner(bikeProfile=$bikeProfile, walkProfile=$walkProfile, excludedModes=$excludedModes, showAccessibility=$showAccessibility, wheelchairAccessible=$wheelchairAccessible)"
    }
}
