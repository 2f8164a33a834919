/*
 * Turns a stop point's next departures into one schedule entry per departure time. Each entry is
 * tagged with the note found on the first departure.
 */
package com.calberio.feature.schedules.stoppoint.ui

import com.calberio.feature.schedules.common.data.DateTime
import com.calberio.feature.schedules.common.data.NextDepartureEntry
import com.calberio.feature.schedules.common.data.Note
import com.calberio.feature.schedules.common.data.StopPoint
import com.calberio.model.core.data.type.StringResource

fun StopPoint.NextDepartures.flattenIntoMultipleRows(notes: Map<String, Note>): List<NextDepartureEntry.Schedule> {
    return schedules.dateTimes.map {
        withNoteOverrideInfo(it, notes)
    }
}

/**
 * Builds a copy of these departures that holds only the given time. When a note is found, its
 * small number and id are appended to that time's values. Example: if the first time lists ids [a,
 * b] and only b is in notes, note b is used.
 */
fun StopPoint.NextDepartures.withNoteOverrideInfo(time: DateTime, notes: Map<String, Note>): NextDepartureEntry.Schedule {
    // The note comes from the first departure, and is applied to the given one
    val note = schedules.dateTimes.firstOrNull()?.associatedNoteIds?.firstNotNullOfOrNull { associatedNoteId ->
        notes[associatedNoteId]
    }
    // Null when no note resolves, so the entry then carries no override text.
    val noteOverrideDescription = note?.description

    val updatedNextDepartures = copy(
        schedules = schedules.copy(
            dateTimes = listOf(
                time.copy(
                    noteSmallNumber = time.noteSmallNumber + (note?.smallNumber ?: ""),
                    associatedNoteIds = time.associatedNoteIds + (note?.id ?: "")
                )
            )
        )
    )
    return NextDepartureEntry.Schedule(
        departure = updatedNextDepartures,
        overridenText = noteOverrideDescription?.let { StringResource(it) }
    )
}
