/*
 * Binds the Google-backed location services and geofence manager as Koin singletons, each created
 * on first injection and then shared.
 */
@file:JvmName("LocationModuleKt")

package com.calberio.location.google.koin

import com.calberio.location.BaseLocationServices
import com.calberio.location.geofence.GeofenceManager
import com.calberio.location.google.GoogleLocationServices
import com.calberio.location.google.geofence.GoogleGeofenceManager
import org.koin.dsl.module

val locationModule = module {
    single<BaseLocationServices> { GoogleLocationServices() }
    single<GeofenceManager> { GoogleGeofenceManager() }
}
