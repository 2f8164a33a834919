/*
 * Turns map UI controls on or off to suit the given home mode.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.maps.MapKit

/**
 * Zoom controls, rotation and compass are on only in AROUND_ME. Zoom gestures are on in every mode
 * except START.
 */
internal fun applyModeToMap(mapKit: MapKit, newMode: HomeViewModel.HomeMode) {
    mapKit.uiSettings.apply {
        isZoomControlsEnabled = newMode == HomeViewModel.HomeMode.AROUND_ME
        isRotateGesturesEnabled = newMode == HomeViewModel.HomeMode.AROUND_ME
        isCompassEnabled = newMode == HomeViewModel.HomeMode.AROUND_ME
        isZoomGesturesEnabled = newMode != HomeViewModel.HomeMode.START
    }
}
