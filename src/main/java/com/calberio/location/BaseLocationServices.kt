/*
 * Factory for a provider's three clients: the position and geofencing clients take a Context,
 * while the settings client needs an Activity.
 */
package com.calberio.location

import android.app.Activity
import android.content.Context
import com.calberio.location.geofence.GeofencingClient
import com.calberio.location.settings.SettingsClient

/**
 * The location services of one provider.
 */
interface BaseLocationServices {
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient

    fun getSettingsClient(activity: Activity): SettingsClient

    fun getGeofencingClient(context: Context): GeofencingClient
}
