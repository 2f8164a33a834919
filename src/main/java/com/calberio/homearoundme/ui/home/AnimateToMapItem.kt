/*
 * Moves the map camera to a map item's position by passing its latLng to the view model's
 * animateMapTo.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.homearoundme.data.model.aroundme.map.MapItem
import com.calberio.maps.MapKit

suspend fun MapKit.animateToMapItem(
    model: HomeMapViewModel,
    item: MapItem
) {
    model.animateMapTo(latLng = item.latLng)
}
