package com.calberio.location.model

/**
 * Receives the positions asked with FusedLocationProviderClient.requestLocationUpdates.
 */
abstract class LocationCallback {
    open fun onLocationResult(locationResult: LocationResult?) {}
}
