package com.calberio.feature.schedules.stoppoint.ui

import androidx.paging.PagingData
import com.calberio.feature.schedules.common.data.NextDepartureEntry
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a paging data of 20 entries of 'loading' to show while retrieving the departures.
 */
internal suspend fun FlowCollector<PagingData<NextDepartureEntry>>.emitLoadingPages() =
    emit(PagingData.from(buildList<NextDepartureEntry> { repeat(20) { add(NextDepartureEntry.Loading) } }))
