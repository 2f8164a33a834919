package com.calberio.location.google.geofence

import android.content.Intent
import com.calberio.location.geofence.GeofenceManager
import com.calberio.location.geofence.model.GeofencingEvent
import com.google.android.gms.location.GeofencingEvent as GoogleGeofencingEvent

/**
 * Reads the geofence transition that Google Play services put in the intent; null when the intent
 * holds none.
 */
class GoogleGeofenceManager : GeofenceManager {
    override fun fromIntent(intent: Intent): GeofencingEvent? = GoogleGeofencingEvent.fromIntent(intent)?.toModel()
}
