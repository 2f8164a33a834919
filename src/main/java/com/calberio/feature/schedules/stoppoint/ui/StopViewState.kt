/*
 * Holds the stop screen's immutable state. That covers the stop, its lines and notes, and
 * departures split into real-time and scheduled lists, each with its own error entries. It also
 * holds the refresh, error-message and scroll-position flags.
 */
package com.calberio.feature.schedules.stoppoint.ui

import com.calberio.feature.schedules.common.data.FilterableLine
import com.calberio.feature.schedules.common.data.NextDepartureEntry
import com.calberio.feature.schedules.common.data.Note
import com.calberio.feature.schedules.common.data.StopPoint

/**
 * Every field defaults to empty, null or false, so StopViewState() is the state before any data is
 * received, and updates are derived with copy().
 */
data class StopViewState(
    val stop: StopPoint? = null,
    val lines: List<FilterableLine> = emptyList(),
    val notes: List<Note> = emptyList(),
    val realTimeNextDepartures: List<StopPoint.NextDepartures> = emptyList(),
    val nextDepartures: List<StopPoint.NextDepartures> = emptyList(),
    val realTimeErrors: List<NextDepartureEntry> = emptyList(),
    val nextDeparturesErrors: List<NextDepartureEntry> = emptyList(),
    val refreshing: Boolean = false,
    val errorMessage: String? = null,
    val didGetData: Boolean = false,
    val jumpToPosition: Int? = null,
    val entryTypes: Map<Class<*>, Int> = emptyMap()
)
