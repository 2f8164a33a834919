/*
 * Waits one second, then wraps an in-memory list of departure entries in a pager and forwards
 * every paging emission to this collector.
 */
package com.calberio.feature.schedules.stoppoint.ui

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.calberio.feature.schedules.common.data.NextDepartureEntry
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Emits the [latest] departure entries as a paging data pager, after a one second delay.
 */
internal suspend fun FlowCollector<PagingData<NextDepartureEntry>>.emitLatestDepartures(latest: List<NextDepartureEntry>) {
    delay(1000)
    // Pages hold 10 entries with placeholders, and the lambda builds a new source each time the
    // pager asks for one.
    val pager = Pager(
        PagingConfig(
            pageSize = 10,
            prefetchDistance = 10,
            enablePlaceholders = true,
            initialLoadSize = 10,
        ),
    ) {
        latestPagingSource(latest)
    }
    emitAll(pager.flow)
}
