/*
 * Builds a Google Maps SDK GoogleMapOptions from the library's own MapOptions. Each property is
 * copied only when it is non-null, so anything left unset keeps the SDK default. Numeric values
 * are narrowed with toInt or toFloat, and the camera position and bounds go through the shared
 * toGoogle extensions.
 */
package com.calberio.maps.google.model

import com.google.android.gms.maps.GoogleMapOptions
import com.calberio.maps.MapOptions
import com.calberio.maps.google.ext.toGoogle

fun MapOptions.toGoogle(): GoogleMapOptions {
    val options = GoogleMapOptions()

    // The map type is passed on as its integer form, which the SDK setter takes instead of an
    // enum.
    mapType?.let { options.mapType(it.toInt()) }
    zOrderOnTop?.let { options.zOrderOnTop(it) }
    useViewLifecycleInFragment?.let { options.useViewLifecycleInFragment(it) }
    cameraPosition?.let { options.camera(it.toGoogle()) }
    zoomControlsEnabled?.let { options.zoomControlsEnabled(it) }
    compassEnabled?.let { options.compassEnabled(it) }
    scrollGesturesEnabled?.let { options.scrollGesturesEnabled(it) }
    zoomGesturesEnabled?.let { options.zoomGesturesEnabled(it) }
    tiltGesturesEnabled?.let { options.tiltGesturesEnabled(it) }
    rotateGesturesEnabled?.let { options.rotateGesturesEnabled(it) }
    liteMode?.let { options.liteMode(it) }
    mapToolbarEnabled?.let { options.mapToolbarEnabled(it) }
    ambientEnabled?.let { options.ambientEnabled(it) }
    // Both zoom preferences are narrowed to Float because the SDK setters take floats.
    minZoomPreference?.let { options.minZoomPreference(it.toFloat()) }
    maxZoomPreference?.let { options.maxZoomPreference(it.toFloat()) }
    latLngBoundsForCameraTarget?.let { options.latLngBoundsForCameraTarget(it.toGoogle()) }
    scrollGesturesEnabledDuringRotateOrZoom?.let {
        options.scrollGesturesEnabledDuringRotateOrZoom(it)
    }

    return options
}
