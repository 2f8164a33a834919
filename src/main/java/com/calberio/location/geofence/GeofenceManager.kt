/*
 * Turns an Intent into a geofencing event, and may return null.
 */
package com.calberio.location.geofence

import android.content.Intent
import com.calberio.location.geofence.model.GeofencingEvent

interface GeofenceManager {
    fun fromIntent(intent: Intent): GeofencingEvent?
}
