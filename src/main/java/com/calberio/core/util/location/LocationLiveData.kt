/*
 * Exposes fused location fixes as LiveData that runs only while it has active observers. onActive
 * checks permissions, optionally emits the client's last location, then registers locationCallback
 * for periodic updates. onInactive removes that same callback, so the updates stop when the last
 * observer goes.
 */
package com.calberio.core.util.location

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import com.calberio.location.FusedLocationProviderClient
import com.calberio.location.LocationServices
import com.calberio.location.model.Location
import com.calberio.location.model.LocationCallback
import com.calberio.location.model.LocationRequest
import com.calberio.location.model.LocationResult

class LocationLiveData(
    private val context: Context,
    private val withLastLocation: Boolean
) : LiveData<Location>() {

    private val mFusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    /**
     * [LocationCallback] that posts the last location of each [LocationResult]
     * as an [com.calberio.location.model.Location] object.
     */
    private val locationCallback = object : LocationCallback() {

        // value can be set directly here because the updates were registered with the looper of
        // the thread running onActive, and LiveData calls onActive on the main thread.
        override fun onLocationResult(locationResult: LocationResult?) {
            locationResult?.getLastLocation()?.apply {
                value = this
            }

        }
    }

    private fun Context.hasNotPermission(permission: String) =
        ContextCompat.checkSelfPermission(
            this,
            permission
        ) != PackageManager.PERMISSION_GRANTED

    /**
     * When there are active [androidx.lifecycle.Observer] for the LiveData object,
     * start getting location updates.
     */
    @SuppressLint("MissingPermission")
    override fun onActive() {

        // Check if the user has granted location permissions.
        if (context.hasNotPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) ||
            context.hasNotPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION)
        ) {
            // Both fine and coarse permission are required here, unlike the non-strict check in
            // FusedLocationClient. Missing either one emits null and registers nothing.
            value = null
            return
        }

        // The last location arrives asynchronously and is skipped when null, so it can land before
        // or after the first update.
        if (withLastLocation) {
            // Get the last known location.
            mFusedLocationClient.lastLocation.addOnSuccessListener { location ->
                location?.let { value = it } ?: return@addOnSuccessListener
            }
        }

        if (hasActiveObservers()) {
            // Get location updates.
            val locationRequest: LocationRequest = LocationRequest.create()
                .setInterval(60000)
                .setFastestInterval(10000)
                .setPriority(100)

            mFusedLocationClient.requestLocationUpdates(
                locationRequest,
                locationCallback, Looper.myLooper()
            )
        }
    }

    /**
     * Stop getting location updates.
     */
    override fun onInactive() {
        mFusedLocationClient.removeLocationUpdates(locationCallback)
    }
}
