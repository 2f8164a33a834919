/*
 * Geofence registration: add with a request and a pending intent, then remove by that same intent
 * or by request ids, each call returning a Task.
 */
package com.calberio.location.geofence

import android.app.PendingIntent
import com.calberio.commonservices.Task
import com.calberio.location.geofence.model.GeofencingRequest

/**
 * Watches geofences; their transitions arrive through the pending intent.
 */
interface GeofencingClient {
    fun addGeofences(request: GeofencingRequest, pendingIntent: PendingIntent): Task<Void>

    fun removeGeofences(pendingIntent: PendingIntent): Task<Void>

    fun removeGeofences(requestIds: MutableList<String>): Task<Void>
}
