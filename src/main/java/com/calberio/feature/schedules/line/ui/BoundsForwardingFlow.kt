/*
 * A Flow of nullable LatLngBounds that re-emits every value from the wrapped upstream flow,
 * unchanged and in order, to whoever collects it.
 */
package com.calberio.feature.schedules.line.ui

import com.calberio.maps.model.LatLngBounds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BoundsForwardingFlow(
    private val upstream: Flow<LatLngBounds?>,
) : Flow<LatLngBounds?> {
    override suspend fun collect(collector: FlowCollector<LatLngBounds?>) {
        upstream.collect { value: LatLngBounds? ->
            collector.emit(value)
        }
    }
}
