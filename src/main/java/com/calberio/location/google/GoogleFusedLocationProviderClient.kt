/*
 * Adapts the Google Play services fused location client to the app's own
 * FusedLocationProviderClient interface, forwarding every call to the held delegate. The two
 * location properties wrap the delegate's task and turn any non-null platform location into the
 * app's Location model. Update calls convert the request and callback to Google types first. No
 * permission check happens here, so callers must already hold location permission.
 */
package com.calberio.location.google

import android.annotation.SuppressLint
import android.os.Looper

import com.google.android.gms.tasks.CancellationTokenSource
import com.calberio.commonservices.Task
import com.calberio.commonservices.google.GoogleTask
import com.calberio.location.FusedLocationProviderClient
import com.calberio.location.google.model.toGoogle
import com.calberio.location.model.AndroidLocation
import com.calberio.location.model.Location
import com.calberio.location.model.LocationCallback
import com.calberio.location.model.LocationRequest

@SuppressLint("MissingPermission")
class GoogleFusedLocationProviderClient(private val _delegate: com.google.android.gms.location.FusedLocationProviderClient) : FusedLocationProviderClient {

    companion object {
        fun wrap(delegate: com.google.android.gms.location.FusedLocationProviderClient): FusedLocationProviderClient = GoogleFusedLocationProviderClient(delegate)
    }

    /**
     * This is a getter, so each read asks the delegate again and gives a new task. A null result
     * stays null.
     */
    override val lastLocation: Task<Location?>
        get() = GoogleTask.wrap(_delegate.lastLocation) {
            it?.let { AndroidLocation.wrap(it) }
        }

    /**
     * Each read starts a new current-location request with a token source that is not kept, so
     * nothing here can cancel it.
     */
    override val currentLocation: Task<Location?>
        get() = GoogleTask.wrap(
                // 100 is the high accuracy priority
                _delegate.getCurrentLocation(
                        100,
                        CancellationTokenSource().token
                )
        ) {
            it?.let { AndroidLocation.wrap(it) }
        }

    override fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?) {
        _delegate.requestLocationUpdates(request.toGoogle(), callback.toGoogle(), looper)
    }

    override fun removeLocationUpdates(callback: LocationCallback) {
        _delegate.removeLocationUpdates(callback.toGoogle())
    }
}
