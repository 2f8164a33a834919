/*
 * Prepares the home map. It connects the around-me delegate to the map and moves the camera to a
 * starting position, then starts loading map data and listening to events for the visible area.
 */
package com.calberio.homearoundme.ui.home

import androidx.lifecycle.viewModelScope
import com.calberio.core.util.location.toLatLng
import com.calberio.maps.MapKit
import com.calberio.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun HomeMapViewModel.setUpMap(
    kit: MapKit,
    position: LatLng,
    scope: CoroutineScope
) {
    aroundMeMapDelegate.initMap(mapDelegate)
    moveMapTo(kit, position, currentZoomLevel)

    // The exact-location lookup runs in the passed scope without holding up setup. If it yields a
    // position, that position is recorded and the camera moves there at the current zoom.
    scope.launch {
        val userPosition = mapDelegate.locationClient.requestExactLocationInBounds()
            ?.toLatLng()
        if (userPosition != null) {
            lastMapPosition = userPosition
            lastMapPositionRequested = userPosition
            moveMapTo(kit, userPosition, currentZoomLevel)
        }
    }

    delay(150L) // short pause before reading the map's visible region

    // Loading and listening run in viewModelScope, not the passed scope. Each reads the visible
    // bounds as the map shows them after the pause, which may still be the starting position.
    this.aroundMeMapDelegate.initMapData(viewModelScope, mapDelegate, kit.projection.visibleRegion.latLngBounds)
    this.aroundMeMapDelegate.beginListeningToEvents(viewModelScope, kit.projection.visibleRegion.latLngBounds)
}
