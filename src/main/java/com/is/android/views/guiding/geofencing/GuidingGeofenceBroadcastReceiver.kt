package com.`is`.android.views.guiding.geofencing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the geofence transitions registered by [GuidingGeofencingHelper] and hands them to
 * [GuidingService], which reads the event from the intent's extras.
 */
class GuidingGeofenceBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        GuidingService.startServiceForGeofenceTransition(context, intent.extras)
    }
}
