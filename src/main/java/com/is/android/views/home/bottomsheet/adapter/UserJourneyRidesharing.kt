/*
 * Holds a ridesharing journey's id, kind, status, requests and ad, and answers three yes/no
 * checks: driver role, planned status, and whether every request names another user.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.`is`.android.domain.ridesharing.TripKind
import com.`is`.android.domain.ridesharing.TripStatus
import com.`is`.android.domain.ridesharing.UserJourneyResponse

data class UserJourneyRidesharing(val id : String,
                                  val tripKind: TripKind,
                                  val status: TripStatus,
                                  val isReady: Boolean,
                                  val requests: List<UserJourneyResponse.Request>,
                                  val ridesharingtype: String,
                                  val ridesharingad: UserJourneyResponse.Ridesharingad) {

    fun isDriver(): Boolean {
        // Exact, case-sensitive match, so any other value, including "driver", is not treated as
        // driver.
        return ridesharingtype == "DRIVER"
    }

    fun requestsHaveOtherUsers(): Boolean {
        // Returns false at the first request with a null otheruser; an empty list returns true.
        requests.forEach { request ->
            if (request.otheruser == null)
                return false
        }

        return true
    }

    fun isPlanned(): Boolean {
        return status == TripStatus.PLANNED
    }
}
