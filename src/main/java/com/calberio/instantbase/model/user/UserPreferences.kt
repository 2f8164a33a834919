/*
 * Parcelable root of user settings that nests RideSharing and an optional TripPlanner, with
 * defaults for every field.
 */
package com.calberio.instantbase.model.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserPreferences(
    var acceptSmokers: Boolean = false,
    private var loyaltyProgramEnabled : Boolean = false,

    var rideSharing: RideSharing = RideSharing(),
    var tripPlanner: TripPlanner? = null,
    ) : Parcelable {
    /**
     * Read-only access to the private loyalty flag.
     */
    fun isLoyaltyProgramEnabled() = loyaltyProgramEnabled
}
