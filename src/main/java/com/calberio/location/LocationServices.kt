/*
 * Static entry point that hands out location clients by passing each call to a
 * BaseLocationServices implementation supplied by Koin. Callers get fused location, geofencing and
 * settings clients without knowing which implementation backs them.
 */
package com.calberio.location

import android.app.Activity
import android.content.Context
import com.calberio.location.geofence.GeofencingClient
import com.calberio.location.settings.SettingsClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object LocationServices : KoinComponent {
    /**
     * The implementation is resolved lazily on first access, so Koin must be started with a
     * BaseLocationServices binding before any getter runs.
     */
    private val locationServices: BaseLocationServices by inject()

    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
        locationServices.getFusedLocationProviderClient(context)

    fun getGeofencingClient(context: Context): GeofencingClient =
        locationServices.getGeofencingClient(context)

    fun getSettingsClient(activity: Activity): SettingsClient =
        locationServices.getSettingsClient(activity)
}
