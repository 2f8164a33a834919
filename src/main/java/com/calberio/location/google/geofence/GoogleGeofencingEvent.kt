/*
 * Copies a Play services geofencing event into the app's event model. Each triggering geofence
 * keeps only its request id, and a null list becomes empty.
 */
package com.calberio.location.google.geofence

import com.google.android.gms.location.GeofencingEvent as GoogleGeofencingEvent

fun GoogleGeofencingEvent.toModel() = com.calberio.location.geofence.model.GeofencingEvent().also {
    it.errorCode = this.errorCode
    it.geofenceTransition = this.geofenceTransition
    it.triggeringGeofences = this.triggeringGeofences?.let { triggeringGeofences ->
        triggeringGeofences.map { geofence -> geofence.toModel() }
    } ?: emptyList()
    it.triggeringLocation = this.triggeringLocation
}
