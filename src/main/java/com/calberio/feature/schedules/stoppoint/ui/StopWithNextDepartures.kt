/*
 * Bundles one stop with its scheduled and real-time departures, its notes and lines, and any error
 * entries.
 */
package com.calberio.feature.schedules.stoppoint.ui

import com.calberio.feature.schedules.common.data.NextDepartureEntry
import com.calberio.ktulu.schedules.model.LineWithDirection
import com.calberio.ktulu.schedules.model.Note
import com.calberio.ktulu.schedules.model.Schedules
import com.calberio.ktulu.schedules.model.place.StopPoint

/**
 * Notes and lines are sets, so duplicates collapse, and errors defaults to an empty list when none
 * are passed.
 */
data class StopWithNextDepartures(
    val stop: StopPoint,
    val nextDepartures: List<Schedules.StopPoint>,
    val nextDeparturesFromRealtime: List<Schedules.StopPoint>,
    val notes: Set<Note>,
    val lines: Set<LineWithDirection>,
    val errors: List<NextDepartureEntry> = emptyList()
)
