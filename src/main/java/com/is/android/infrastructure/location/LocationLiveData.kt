/*
 * Exposes the device location as LiveData. When it gains an active observer, it checks both
 * location permissions and optionally publishes the client's last known location. It then
 * subscribes to periodic updates, which reach observers through the shared callback. When no
 * observers remain, that same callback is unregistered. If either permission is missing, it
 * publishes null instead of subscribing.
 */
package com.`is`.android.infrastructure.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import com.calberio.location.FusedLocationProviderClient
import com.calberio.location.LocationServices
import com.calberio.location.model.Location

class LocationLiveData(private val context: Context,
                       private val withLastLocation: Boolean = true) : LiveData<Location>() {

  private val mFusedLocationClient: FusedLocationProviderClient

  init {
    mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
  }

  /**
   * Registration and removal both use this one instance; results without a location are ignored,
   * so observers keep their previous value.
   */
  private val locationCallback = object : com.calberio.location.model.LocationCallback() {
    override fun onLocationResult(locationResult: com.calberio.location.model.LocationResult?) {

      locationResult?.let {
        it.getLastLocation()?.let {
          value = it
        }
      }
    }
  }

  private fun Context.hasNotPermission(permission: String): Boolean =
      ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED

  @SuppressLint("MissingPermission")
  public override fun onActive() {
    // Don't propagate values if the required permission are not granted
    if (context.hasNotPermission(Manifest.permission.ACCESS_FINE_LOCATION) ||
        context.hasNotPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
      // Observers get null and no update request is made, although onInactive still calls removal.
      value = null
      return
    }


    // Get last location Asynchronly and publish it
    if (withLastLocation) {
      // This runs asynchronously, and a null last location publishes nothing, so it may land after
      // live updates have started.
      mFusedLocationClient.lastLocation
          .addOnSuccessListener { location: Location? ->
            location?.let {
              value = it
            }
          }
    }

    if (hasActiveObservers()) {

      // Create the location request to start receiving updates
      val locationRequest = com.calberio.location.model.LocationRequest.create().apply {
        setInterval(60000L)
        setFastestInterval(10000L)
        setPriority(100)
      }

      // Use callback to get location update
      mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper())
    }
  }

  /**
   * Runs when the last observer leaves, pairing with the request made in onActive.
   */
  public override fun onInactive() {
    mFusedLocationClient.removeLocationUpdates(locationCallback)
  }
}
