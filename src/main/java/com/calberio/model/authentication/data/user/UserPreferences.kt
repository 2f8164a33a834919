/*
 * Wraps a single TripPlanner value and passes equality, hashing and text form straight to it.
 */
package com.calberio.model.authentication.data.user

import com.calberio.model.core.data.journey.TripPlanner

class UserPreferences(
    private val tripPlanner: TripPlanner
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserPreferences) return false

        if (tripPlanner != other.tripPlanner) return false

        return true
    }

    override fun hashCode(): Int {
        // Returns the planner's hash unchanged, so hashing agrees with equals only as far as
        // TripPlanner's own equals and hashCode agree.
        return tripPlanner.hashCode()
    }

    override fun toString(): String {
        return "UserPreferences(tripPlanner=$tripPlanner)"
    }
}
