/*
 * Binds the abstract maps types to Google implementations through Koin. Fragments and map views
 * are factories, so every lookup builds a new instance from its parameter, while the initializer
 * is shared. Lookups must use the exact string qualifiers declared here.
 */
@file:JvmName("MapsModuleKt")

package com.calberio.maps.google.koin

import androidx.fragment.app.Fragment
import com.calberio.maps.DefaultMapsInitializer
import com.calberio.maps.MapOptions
import com.calberio.maps.MapView
import com.calberio.maps.google.GoogleMapView
import com.calberio.maps.google.GoogleSupportMapFragment
import com.calberio.maps.google.GoogleSupportNestedScrollMapFragment
import com.calberio.maps.google.GoogleMapsInitializer
import android.content.Context
import org.koin.core.qualifier.named
import org.koin.dsl.module

val mapsModule = module {
    // Register SupportMapFragment
    factory<Fragment>(named("SupportMapFragmentStringQualifier")) { param ->
        val mapOptions = param.getOrNull<MapOptions>()
        // getOrNull gives null when no MapOptions was passed as a parameter, and that null is
        // handed on to newInstance.
        GoogleSupportMapFragment.newInstance(mapOptions)
    }

    factory<Fragment>(named("SupportNestedScrollMapFragmentQualifier")) { param ->
        val mapOptions = param.getOrNull<MapOptions>()
        // Same optional MapOptions handling as the plain fragment, but under its own qualifier.
        GoogleSupportNestedScrollMapFragment.newInstance(mapOptions)
    }

    // single: one GoogleMapsInitializer is built on first lookup and reused by every later one.
    single<DefaultMapsInitializer> {
        GoogleMapsInitializer()
    }

    // Factory: each resolution builds a new GoogleMapView with the Context passed as its
    // parameter.
    factory<MapView>(named("MAP_VIEW_KOIN_QUALIFIER")) { (context: Context) ->
        GoogleMapView(context)
    }
}
