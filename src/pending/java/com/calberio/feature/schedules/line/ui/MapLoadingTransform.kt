package com.calberio.feature.schedules.line.ui

import com.calberio.maps.model.LatLngBounds
import com.calberio.ktulu.schedules.model.mapLoadingFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Emits everything the wrapped flow emits for these bounds.
 */
suspend fun FlowCollector<LatLngBounds>.mapLoadingTransform(bounds: LatLngBounds) =
    emitAll(flow { mapLoadingFlow(bounds) })
