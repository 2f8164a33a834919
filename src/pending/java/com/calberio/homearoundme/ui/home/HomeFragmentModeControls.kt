package com.calberio.homearoundme.ui.home

import com.calberio.maps.MapKit

/**
 * Zoom buttons, rotation and compass exist only in AROUND_ME; pinch zoom is off only in START.
 */
internal fun applyModeToMap(mapKit: MapKit, newMode: HomeViewModel.HomeMode) {
    mapKit.uiSettings.apply {
        zoomControlsEnabled = newMode == HomeViewModel.HomeMode.AROUND_ME
        rotateGesturesEnabled = newMode == HomeViewModel.HomeMode.AROUND_ME
        compassEnabled = newMode == HomeViewModel.HomeMode.AROUND_ME
        zoomGesturesEnabled = newMode != HomeViewModel.HomeMode.START
    }
}
