/*
 * Immutable bundle of everything the around-me view shows for one stop point: its filterable lines
 * and notes, realtime and base departure lists, and the departure entries that failed for each of
 * those two sources.
 */
package com.calberio.feature.schedules.homearoundme

import com.calberio.feature.schedules.common.data.FilterableLine
import com.calberio.feature.schedules.common.data.NextDepartureEntry
import com.calberio.feature.schedules.common.data.Note
import com.calberio.feature.schedules.common.data.StopPoint

internal data class AroundMeData(
    val lines: List<FilterableLine>,
    val notes: List<Note>,
    val realtime: List<StopPoint.NextDepartures>,
    val base: List<StopPoint.NextDepartures>,
    val stop: StopPoint,
    val realtimeErrors: List<NextDepartureEntry>,
    val baseErrors: List<NextDepartureEntry>
)
