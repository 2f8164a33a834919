/*
 * Builds the map settings for the Compose Google map. The properties turn on the my-location layer
 * when fine or coarse location has been granted, and they apply a style loaded from a raw
 * resource. The UI settings turn off the toolbar, the location button, the rotation and tilt
 * gestures, and the zoom controls.
 */
package com.calberio.maps.google.compose

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.Stable
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings

internal class DefaultMapDelegate {

    fun mapProperties(context: Context): MapProperties = MapProperties(
        isMyLocationEnabled = checkLocationPermission(context),
        mapStyleOptions = MapStyleOptions.loadRawResourceStyle(context, R.raw.instant_core_map_style)
    )

    fun uiSettings() = MapUiSettings(
        mapToolbarEnabled = false,
        myLocationButtonEnabled = false,
        rotationGesturesEnabled = false,
        tiltGesturesEnabled = false,
        zoomControlsEnabled = false,
    )

    /**
     * The only caller leaves strict at its default of false, so either fine or coarse permission
     * is enough to enable the my-location layer.
     */
    @Stable
    private fun checkLocationPermission(
        context: Context,
        strict: Boolean = false
    ): Boolean = if (strict) {
        context.hasPermission(ACCESS_FINE_LOCATION)
    } else {
        context.hasPermission(ACCESS_FINE_LOCATION) || context.hasPermission(ACCESS_COARSE_LOCATION)
    }

    @Stable
    private fun Context.hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }
}
