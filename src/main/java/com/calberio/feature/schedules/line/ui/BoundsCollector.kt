/*
 * Turns each emitted line direction into map bounds that cover all of its stops and passes them
 * downstream. It emits null when the direction is null or has no stops.
 */
package com.calberio.feature.schedules.line.ui

import com.calberio.feature.schedules.common.data.Line
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.LatLngBounds
import kotlinx.coroutines.flow.FlowCollector

class BoundsCollector(
    private val collector: FlowCollector<LatLngBounds?>,
) : FlowCollector<Line.Direction?> {
    override suspend fun emit(value: Line.Direction?) {
        val builder = LatLngBounds.Builder()

        value?.stops?.forEach {
            builder.include(LatLng(it.latLng.latitude, it.latLng.longitude))
        }

        // No bounds when the direction has no stops
        collector.emit(value?.stops?.run {
            // The emptiness check means build() only runs after at least one point was included.
            // For example, two stops give the box spanning both.
            if (isNotEmpty()) builder.build() else null
        })
    }
}
