/*
 * Provides the Google-backed BaseLocationServices. Each getter asks Play services'
 * LocationServices for a client and wraps it in the matching Google adapter, so callers see only
 * the app's own client interfaces. Nothing is cached, and every call returns a new wrapper. The
 * settings client needs an Activity, while the other two take a Context.
 */
package com.calberio.location.google

import android.app.Activity
import android.content.Context

import com.google.android.gms.location.LocationServices
import com.calberio.location.BaseLocationServices
import com.calberio.location.FusedLocationProviderClient
import com.calberio.location.geofence.GeofencingClient
import com.calberio.location.google.geofence.GoogleGeofencingClient
import com.calberio.location.google.settings.GoogleSettingsClient
import com.calberio.location.settings.SettingsClient

class GoogleLocationServices : BaseLocationServices {
    override fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient {
        return GoogleFusedLocationProviderClient.wrap(LocationServices.getFusedLocationProviderClient(context))
    }

    override fun getSettingsClient(activity: Activity): SettingsClient {
        return GoogleSettingsClient.wrap(LocationServices.getSettingsClient(activity))
    }

    override fun getGeofencingClient(context: Context): GeofencingClient {
        return GoogleGeofencingClient.wrap(LocationServices.getGeofencingClient(context))
    }
}
