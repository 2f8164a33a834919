/*
 * Bridges upstream position events to a downstream collector of reverse-geocoded addresses.
 */
package com.calberio.homearoundme.ui.home.search

import android.location.Address
import com.calberio.maps.model.LatLng
import com.calberio.sdk.result.Event
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reverse-geocodes each emitted position and forwards the first matching address, or null.
 */
class GeocodeCollector<T>(
    private val collector: FlowCollector<Address?>,
    private val delegate: ProximityV2MapDelegate
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // peekContent reads the event's position; upstream values must be Event<LatLng>.
        val latLng = (value as Event<LatLng>).peekContent()
        delegate.geocoder.getFromLocationSuspending(
            latLng.latitude,
            latLng.longitude,
            1
        ).let {
            // An empty result list still emits null, so downstream sees one value per position.
            collector.emit(it.firstOrNull())
        }
    }
}
