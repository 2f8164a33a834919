/*
 * Mutable holder for a geofence transition result. errorCode keeps the value -1 until an error is
 * recorded.
 */
package com.calberio.location.geofence.model

import android.location.Location

class GeofencingEvent {
    var geofenceTransition: Int? = null
    var errorCode: Int = -1
    var triggeringGeofences: List<Geofence> = listOf()
    var triggeringLocation: Location? = null

    /**
     * Any value other than -1 counts as an error, including 0.
     */
    fun hasError(): Boolean = errorCode != -1

    companion object
}
