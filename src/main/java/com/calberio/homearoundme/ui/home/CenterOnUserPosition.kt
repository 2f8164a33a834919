/*
 * Animates the map to the position at zoom 17, marks it as centred on the user, then signals a
 * map-state change.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.maps.model.LatLng
import com.calberio.sdk.result.Event

internal suspend fun HomeMapViewModel.centerOnUserPosition(pos: LatLng) {
    animateMapTo(pos, 17f)
    lastMapPosition = pos
    mapCenteredOnUserPosition = true
    _mapStateChanged.value = Event(true)
}
