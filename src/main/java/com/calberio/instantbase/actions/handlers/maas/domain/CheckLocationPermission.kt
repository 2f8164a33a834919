/*
 * Resolves the user's position as a LatLng. It returns the last known position when one exists.
 * Otherwise it asks for location permission through the view's permission fragment and suspends
 * until that fragment reports location as usable. Only then does it request an exact fix with a
 * 3000 ms argument. A navigation bundle with no permission fragment makes it fail at once with
 * IllegalStateException.
 */
package com.calberio.instantbase.actions.handlers.maas.domain

import com.calberio.core.util.location.FusedLocationClient
import com.calberio.core.util.location.PermissionBehavior
import com.calberio.core.util.location.RequestLocation
import com.calberio.core.util.location.checkLocationPermission
import com.calberio.core.util.location.toLatLng
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.maps.model.LatLng
import kotlinx.coroutines.flow.first

class CheckLocationPermission(private val locationClient: FusedLocationClient) {

    suspend operator fun invoke(navigation: NavigationBundle): LatLng {
        val fragment = navigation.locationPermission
            ?: error("View cannot get user location permissions")

        val nearbyLatLng = locationClient.getLastKnownPosition()
        if (nearbyLatLng != null) {
            return nearbyLatLng
        }

        val requestLocation = RequestLocation(
            resultLauncher = fragment.locationPermissionResultLauncher,
            settingsLauncher = fragment.settingsPermissionResultLauncher,
            behaviour = PermissionBehavior.ASK_PERMISSION
        )
        val onCancel = {}
        navigation.apply {
            // locateUser runs only when checkLocationPermission returns true; otherwise the
            // permission request started by checkLocationPermission is left to update
            // locationUsability.
            if (activity.checkLocationPermission(requestLocation, onCancel)) {
                fragment.locateUser(activity)
            }
        }
        // Suspends until locationUsability emits a value whose peekContent() is true, so the
        // exact-location request below never runs before that.
        fragment.locationUsability.first { it.peekContent() }
        val location = locationClient.requestExactLocation(3000L)

        return location?.toLatLng()!!
    }
}
