package com.calberio.location.google.geofence

import android.os.SystemClock
import com.google.android.gms.location.Geofence
import com.calberio.location.geofence.model.Geofence as AbsGeofence

fun AbsGeofence.toGoogle(): Geofence =
        Geofence.Builder()
                .setRequestId(this.requestId)
                .also {
                    // Each optional field is applied only when set; unset fields keep the
                    // builder's defaults.
                    this.notificationResponsiveness?.let { value -> it.setNotificationResponsiveness(value.toInt()) }
                    this.loiteringDelay?.let { value -> it.setLoiteringDelay(value.toInt()) }
                    // The model holds the deadline on the elapsed-realtime clock (-1 for never); the
                    // platform builder takes the time left and adds the clock itself.
                    this.expirationDuration?.let { value -> it.setExpirationDuration(if (value < 0) value else maxOf(0L, value - SystemClock.elapsedRealtime())) }
                    this.transitionTypes?.let { value -> it.setTransitionTypes(value.toInt()) }
                    val lat = this.latitude
                    val long = this.longitude
                    val radius = this.radius
                    // The circular region is set only when latitude, longitude and radius are all
                    // present; if any is missing, no region is set.
                    if (lat != null && long != null && radius != null) {
                        it.setCircularRegion(lat, long, radius)
                    }
                }
                .build()

// Only the request id is mapped back.
fun Geofence.toModel(): AbsGeofence = AbsGeofence(requestId)
