/*
 * Adapts the Play services geofencing client to the app's GeofencingClient interface. Adding
 * converts the app's request to Google's type before forwarding it. Every method wraps the
 * delegate's task with an identity mapper, because a Void result needs no conversion. Geofences
 * can be removed by the PendingIntent they were added with or by their request ids.
 */
package com.calberio.location.google.geofence

import android.annotation.SuppressLint
import android.app.PendingIntent

import com.calberio.commonservices.Task
import com.calberio.commonservices.google.GoogleTask
import com.calberio.location.geofence.GeofencingClient
import com.calberio.location.geofence.model.GeofencingRequest

class GoogleGeofencingClient(private val _delegate: com.google.android.gms.location.GeofencingClient) : GeofencingClient {

    companion object {
        fun wrap(delegate: com.google.android.gms.location.GeofencingClient) : GeofencingClient {
            return GoogleGeofencingClient(delegate)
        }
    }

    /**
     * The permission lint is silenced, so callers must hold location permission before adding.
     */
    @SuppressLint("MissingPermission")
    override fun addGeofences(request: GeofencingRequest, pendingIntent: PendingIntent): Task<Void> {
        return GoogleTask.wrap(
                _delegate.addGeofences(request.toGoogle(), pendingIntent)
        ) { it }
    }

    override fun removeGeofences(pendingIntent: PendingIntent): Task<Void> {
        return GoogleTask.wrap(
                _delegate.removeGeofences(pendingIntent)
        ) { it }
    }

    override fun removeGeofences(requestIds: MutableList<String>): Task<Void> {
        return GoogleTask.wrap(
                _delegate.removeGeofences(requestIds)
        ) { it }
    }
}
