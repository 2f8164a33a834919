/*
 * Builds Google's geofencing request from the app's model, converting each geofence and passing
 * the initial-trigger flags unchanged.
 */
package com.calberio.location.google.geofence

import com.calberio.location.geofence.model.GeofencingRequest

fun GeofencingRequest.toGoogle(): com.google.android.gms.location.GeofencingRequest = com.google.android.gms.location.GeofencingRequest.Builder()
        .setInitialTrigger(this.initialTrigger)
        .addGeofences(this.geofences.map { it.toGoogle() })
        .build()
