/*
 * Derives stop marker maps from a direction flow. Each collection subscribes to the upstream anew
 * and wraps the downstream collector in StopMarkersCollector.
 */
package com.calberio.feature.schedules.line.ui

import com.calberio.feature.schedules.common.data.Line
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StopMarkersFlow(
    private val upstream: Flow<Line.Direction?>
) : Flow<Map<String, MapMarkerIcon>> {
    override suspend fun collect(collector: FlowCollector<Map<String, MapMarkerIcon>>) {
        upstream.collect(StopMarkersCollector(collector))
    }
}
