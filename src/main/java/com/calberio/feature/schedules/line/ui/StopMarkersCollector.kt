/*
 * Maps each line direction to marker icons keyed by stop id and emits that map downstream. The
 * first stop gets departure icons and the last stop gets arrival icons. A null or stopless
 * direction emits an empty map.
 */
package com.calberio.feature.schedules.line.ui

import com.calberio.feature.schedules.R
import com.calberio.feature.schedules.common.data.Line
import kotlinx.coroutines.flow.FlowCollector

class StopMarkersCollector(
    private val collector: FlowCollector<Map<String, MapMarkerIcon>>
) : FlowCollector<Line.Direction?> {
    // Marks the first stop as departure and the last stop as arrival
    override suspend fun emit(value: Line.Direction?) =
        collector.emit(buildMap<String, MapMarkerIcon> {
            // With a single stop, first and last share one id, so the arrival put overwrites the
            // departure entry.
            value?.stops?.takeIf { it.isNotEmpty() }?.let {
                put(
                    it.first().id,
                    MapMarkerIcon(R.drawable.ic_line_departure, R.drawable.ic_line_departure_shadow)
                )

                put(
                    it.last().id,
                    MapMarkerIcon(R.drawable.ic_line_arrival, R.drawable.ic_line_arrival_shadow)
                )
            }
        })
}
