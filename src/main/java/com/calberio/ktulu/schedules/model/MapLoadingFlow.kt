/*
 * Emits true at once when no bounds are known; when bounds are given, it emits false after one
 * second and then completes.
 */
package com.calberio.ktulu.schedules.model

import com.calberio.maps.model.LatLngBounds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun mapLoadingFlow(bounds: LatLngBounds?): Flow<Boolean> = flow {
    if (bounds == null) {
        emit(true)
    } else {
        delay(1000)
        emit(false)
    }
}
