package com.calberio.location

import android.os.Looper
import com.calberio.commonservices.Task
import com.calberio.location.model.Location
import com.calberio.location.model.LocationCallback
import com.calberio.location.model.LocationRequest

/**
 * The device's position: the last known one, a fresh one, or updates to a callback.
 */
interface FusedLocationProviderClient {
    val lastLocation: Task<Location?>
    val currentLocation: Task<Location?>

    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?)

    fun removeLocationUpdates(callback: LocationCallback)
}
