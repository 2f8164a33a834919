package com.calberio.homearoundme.ui.home

import androidx.lifecycle.viewModelScope
import com.calberio.maps.MapKit
import com.calberio.repository.proximity.data.model.ProximityContext
import com.calberio.sdk.result.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Wait the camera to be stable (by waiting a delay to know if another camera idle has been posted)
 */
internal suspend fun CoroutineScope.settleCameraIdle(
    model: HomeMapViewModel,
    map: MapKit
) {
    // Waits half a second so a newer camera idle can cancel this coroutine; only the last idle in
    // a burst gets past the isActive check.
    delay(500L)
    if (isActive) {
        // Both calls assert lastMapPosition is set; reaching here with it null throws.
        model._mapPositionStableEvent.postValue(Event(model.lastMapPosition!!))
        model.proximityMapDelegate.mapSettled(model.lastMapPosition!!)

        // The clustering context is chosen from the model flag, so bounds requests differ only by
        // this context value.
        val context = if (model.hasClustering)
            ProximityContext.PROXIMITY_HOME_CLUSTERING
        else
            ProximityContext.PROXIMITY_HOME

        // Use the bounds of the map to specify geographical area to get information from
        model.getDataFromBounds(
            model.viewModelScope,
            map.projection.visibleRegion.latLngBounds,
            context
        )
    }
}
