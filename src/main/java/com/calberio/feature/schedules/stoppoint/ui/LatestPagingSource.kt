package com.calberio.feature.schedules.stoppoint.ui

import androidx.paging.PagingSource
import com.calberio.feature.schedules.common.data.NextDepartureEntry

/**
 * Builds a paging source for [latest] entries.
 */
internal fun latestPagingSource(latest: List<NextDepartureEntry>): PagingSource<Int, NextDepartureEntry> =
    InMemoryPagingSource(latest)
