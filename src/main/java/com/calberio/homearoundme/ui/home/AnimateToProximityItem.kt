/*
 * Animates the map to a proximity item's position by passing its latLng to the view model's
 * suspending animateMapTo.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.feature.interop.homearoundme.model.ProximityItem
import com.calberio.maps.MapKit

internal suspend fun MapKit.animateToProximityItem(
    model: HomeMapViewModel,
    item: ProximityItem
) {
    model.animateMapTo(latLng = item.latLng)
}
