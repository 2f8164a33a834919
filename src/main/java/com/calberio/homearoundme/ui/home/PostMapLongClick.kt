/*
 * Geocodes a long-pressed map position through the view model and posts the result as
 * MapLongClickedEvent.Data wrapped in an Event.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.maps.model.LatLng
import com.calberio.sdk.result.Event
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.postMapLongClick(
    model: HomeMapViewModel,
    lng: LatLng
) {
    val geocodedPosition = model.getPositionFromGeocoder(lng)
    model._mapLongClicked.postValue(Event(HomeMapViewModel.MapLongClickedEvent.Data(geocodedPosition)))
}
