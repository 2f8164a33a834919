/*
 * Holds the locations from one update; getLastLocation returns the final entry, or null when the
 * list is empty.
 */
package com.calberio.location.model

class LocationResult {

    var locations: List<Location> = emptyList()

    fun getLastLocation(): Location? = locations.lastOrNull()
}
