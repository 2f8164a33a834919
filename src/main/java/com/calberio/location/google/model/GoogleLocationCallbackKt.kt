/*
 * Adapts the library's LocationCallback to Google's callback type, forwarding each Google result
 * as a LocationResult whose locations are wrapped in AndroidLocation. toGoogle caches one adapter
 * per callback in a weak map, so repeated calls return the same object while it is still
 * reachable, and build a new one after it has been collected.
 */
@file:JvmName("GoogleLocationCallbackKt")

package com.calberio.location.google.model

import com.calberio.location.model.AndroidLocation
import com.calberio.location.model.LocationCallback
import com.calberio.location.model.LocationResult
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import com.google.android.gms.location.LocationCallback as GoogleLocationCallback
import com.google.android.gms.location.LocationResult as GoogleLocationResult

// The same Google callback for each callback, so that removeLocationUpdates stops the updates that
// requestLocationUpdates started.
private val googleCallbacks = WeakHashMap<LocationCallback, WeakReference<GoogleLocationCallback>>()

/**
 * Synchronized so two threads converting the same callback at once cannot create and store two
 * different adapters.
 */
fun LocationCallback.toGoogle(): GoogleLocationCallback = synchronized(googleCallbacks) {
    googleCallbacks[this]?.get() ?: newGoogleCallback().also { googleCallbacks[this] = WeakReference(it) }
}

private fun LocationCallback.newGoogleCallback(): GoogleLocationCallback = object : GoogleLocationCallback() {
    override fun onLocationResult(locationResult: GoogleLocationResult) {
        this@newGoogleCallback.onLocationResult(LocationResult().apply {
            locations = locationResult.locations.map { AndroidLocation.wrap(it) }
        })
    }
}
