/*
 * Holds one ride-sharing ad: endpoints, map position, departure window, calendar entries and
 * optional outward and return journey steps.
 */
package com.`is`.android.data.ridesharing

import com.calberio.maps.model.LatLng
import com.`is`.android.domain.ridesharing.UserJourneyResponse

data class RidesharingAd(
    val id: String,
    val latLng: LatLng,
    val name: String,
    val imageUrl: String,
    val cityFrom: String,
    val cityTo: String,
    val addressFrom: String,
    val addressTo: String,
    val departureTime: String?,
    val duration: Int,
    val triptype: String?,
    val createdate: String?,
    val outwardmindeparturedate: String?,
    val outwardmaxdeparturedate: String?,
    val calendars: List<RidesharingAdCalendar> = listOf(),
    var outwardsteps: List<UserJourneyResponse.Step>? = listOf(),
    var returnsteps: List<UserJourneyResponse.Step>? = listOf(),
    val comment: String?,
) {
    // Fixed time when there is at most one calendar entry, or all entries with both hours set share the same pair.
    fun isFixedTime() = when {
        // In the else branch, entries missing either min hour are dropped first; if every entry is
        // dropped, the size is 0 and the result is false.
        calendars.isEmpty() || calendars.size == 1 -> true
        else -> calendars
            .filter { !it.outwardminhour.isNullOrEmpty() && !it.returnminhour.isNullOrEmpty() }
            .distinctBy { it.outwardminhour to it.returnminhour }
            .size == 1
    }

    /**
     * Only an exact, case-sensitive ONEWAY matches, so a null triptype counts as not one-way.
     */
    val isOneWayTrip get() = triptype == "ONEWAY"
}
