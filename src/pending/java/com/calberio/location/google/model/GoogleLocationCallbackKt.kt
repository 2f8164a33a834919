@file:JvmName("GoogleLocationCallbackKt")

package com.calberio.location.google.model

import com.calberio.location.model.AndroidLocation
import com.calberio.location.model.LocationCallback
import com.calberio.location.model.LocationResult
import com.google.android.gms.location.LocationCallback as GoogleLocationCallback
import com.google.android.gms.location.LocationResult as GoogleLocationResult

/**
 * Adapts the app callback to the Play services callback, converting each delivered batch into an
 * app LocationResult in the same order.
 */
fun LocationCallback.toGoogle(): GoogleLocationCallback = object : GoogleLocationCallback() {
    override fun onLocationResult(locationResult: GoogleLocationResult) {
        this@toGoogle.onLocationResult(LocationResult().apply {
            // Each platform location is wrapped, not copied, so its values are read through the
            // delegate.
            locations = locationResult.locations.map { AndroidLocation.wrap(it) }
        })
    }
}
