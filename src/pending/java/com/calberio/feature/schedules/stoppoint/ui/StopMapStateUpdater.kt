package com.calberio.feature.schedules.stoppoint.ui

import androidx.tracing.Trace
import com.calberio.core.data.transport.getDrawable
import com.calberio.feature.schedules.common.data.ImmutableLatLng
import com.calberio.feature.schedules.common.data.MapStopPoint
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.transport.toLegacy
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Updates the map state with the stop's location and shows the badge map for the first load.
 */
private suspend fun StopViewModel.updateMapState(
    stopRealTime: StopWithNextDepartures?,
    didAlreadyLoad: Ref.BooleanRef,
) {
    // A null value changes nothing, and the load flag is left as it was.
    stopRealTime?.let { departures ->
        Trace.beginSection("updating map state")
        _mapState.update {
            val latLng = LatLng(
                departures.stop.latLng.latitude,
                departures.stop.latLng.longitude,
            )
            it.copy(
                stops = listOf(
                    MapStopPoint(
                        id = departures.stop.id,
                        name = departures.stop.name,
                        latLng = ImmutableLatLng(latLng),
                        stopPointImageRes = departures.stop.mode.toLegacy().getDrawable(),
                        stopPointImageName = departures.stop.commercialMode?.iconName(),
                    ),
                ),
                zoomPosition = latLng,
                zoomLevel = 16f,
                loading = !didAlreadyLoad.element,
            )
        }
        // The trace section is closed before any early return or suspension so begin and end stay
        // paired on this thread.
        Trace.endSection()
        // On later loads the badge was already set to false above, so no hide step or delay is
        // needed.
        if (didAlreadyLoad.element) {
            didAlreadyLoad.element = true
            return
        }
        // Keeps the badge visible for half a second on the first load before hiding it.
        delay(500)
        _mapState.update {
            it.copy(
                loading = false,
            )
        }
        // Set only after the hide, so a cancellation during the delay leaves the next call
        // treating the load as a first one.
        didAlreadyLoad.element = true
    }
}
