/*
 * Provides a flow that emits one null bounds value and then completes.
 */
package com.calberio.ktulu.schedules.model

import com.calberio.maps.model.LatLngBounds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

private fun mapBoundsFlow(): Flow<LatLngBounds?> =
    flow {
        emit(null)
    }
