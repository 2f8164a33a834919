package com.calberio.feature.schedules.stoppoint.domain

import com.calberio.feature.schedules.R
import com.calberio.feature.schedules.common.data.DateTime
import com.calberio.feature.schedules.common.data.FilterableLine
import com.calberio.feature.schedules.common.data.NextDepartureEntry
import com.calberio.feature.schedules.common.data.NextDepartureEntry.Header
import com.calberio.feature.schedules.common.data.NextDepartureEntry.Message
import com.calberio.feature.schedules.common.data.NextDepartureEntry.Notes
import com.calberio.feature.schedules.common.data.NextDepartureEntry.SmallHeader
import com.calberio.feature.schedules.common.data.NextDepartureEntry.UpcomingAllHeader
import com.calberio.feature.schedules.common.data.Note
import com.calberio.feature.schedules.common.data.StopPoint
import com.calberio.feature.schedules.stoppoint.ui.flattenIntoMultipleRows
import com.calberio.model.core.data.type.StringResource
import com.`is`.android.sharedextensions.CalendarType
import com.`is`.android.sharedextensions.add
import com.`is`.android.sharedextensions.isToday
import com.`is`.android.sharedextensions.isTomorrow
import com.`is`.android.sharedextensions.set
import com.`is`.android.sharedextensions.toString
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Comment notes are keyed by id; if ids repeat, the last note with that id wins.
 */
internal fun generateCommentNotesInternal(
    notes: List<Note>,
): Map<String, com.calberio.feature.schedules.common.data.Note> {
    return notes
        .filter { report ->
            report.type == com.calberio.ktulu.schedules.model.Note.Type.Comment
        }
        .associateBy { it.id }
}

/**
 * Terminus notes are keyed by id; if ids repeat, the last note with that id wins.
 */
internal fun generateTerminusNotesInternal(
    notes: List<Note>,
): Map<String, com.calberio.feature.schedules.common.data.Note> {
    return notes
        .filter { report ->
            report.type == com.calberio.ktulu.schedules.model.Note.Type.Terminus
        }
        .associateBy { it.id }
}

internal fun generateDisplayableNotesInternal(
    nextDepartures: List<StopPoint.NextDepartures>,
    realTimeNextDepartures: List<StopPoint.NextDepartures>,
    lines: List<FilterableLine>,
    notes: List<Note>,
    removeNotesWithCommentType: Boolean = true,
    removeNotesWithTerminusType: Boolean = true,
): List<Note> {
    val enabledLineIds = lines
        .filter { it.enabled }
        .map { it.line.id }

    // Note ids are collected only from lines the user left enabled, so notes tied to hidden lines
    // are not displayed.
    val nextDeparturesNoteIds = nextDepartures.asSequence()
        .filter { it.line.id in enabledLineIds }
        .flatMap { nextDeparture -> nextDeparture.schedules.dateTimes }
        .flatMap { it.associatedNoteIds }
        .toSet()

    val realTimeNextDeparturesNoteIds = realTimeNextDepartures.asSequence()
        .filter { it.line.id in enabledLineIds }
        .flatMap { nextDeparture -> nextDeparture.schedules.dateTimes }
        .flatMap { it.associatedNoteIds }
        .toSet()

    // Theoretical departures drop terminus notes, while real-time departures drop comment notes
    // below; each flag disables only its own filter.
    val nextDeparturesAssociatedNotes = notes
        .filter {
            it.id in nextDeparturesNoteIds
        }
        .filter { if (removeNotesWithTerminusType) it.type != com.calberio.ktulu.schedules.model.Note.Type.Terminus else true }

    val realTimeNextDeparturesAssociatedNotes = notes
        .filter {
            it.id in realTimeNextDeparturesNoteIds
        }
        .filter { if (removeNotesWithCommentType) it.type != com.calberio.ktulu.schedules.model.Note.Type.Comment else true }

    // A note referenced by both sources appears once, keeping the position from the theoretical
    // list.
    return (nextDeparturesAssociatedNotes + realTimeNextDeparturesAssociatedNotes).distinctBy { it.id }
}

internal fun generateDetailEntriesInternal(
    departures: List<NextDepartureEntry>,
    lines: List<FilterableLine>,
    displayableNotes: List<Note>,
): List<NextDepartureEntry> {
    return buildList {
        if (displayableNotes.isNotEmpty()) {
            add(Notes(displayableNotes))
        }
        // With no line enabled the departures are replaced by a prompt, but notes are still shown
        // above it.
        if (lines.none { it.enabled }) {
            add(Message(StringResource(R.string.schedules_stoppoint_no_line_selected)))
        } else {
            addAll(departures)
        }
    }
}

private fun NextDepartureEntry.Schedule.firstDateTime(): DateTime? =
    departure.schedules.dateTimes.firstOrNull()

/**
 * Schedules without any date time sort first; the others sort by epoch milliseconds of their first
 * date time.
 */
private val scheduleTimeComparator = compareBy<NextDepartureEntry.Schedule, Long?>(
    nullsFirst(naturalOrder())
) { schedule ->
    schedule.firstDateTime()?.dateTime?.time
}

internal fun generateGroupedNextDeparturesInternal(
    nextDepartures: List<StopPoint.NextDepartures>,
    realTimeNextDepartures: List<StopPoint.NextDepartures>,
    nextDeparturesErrors: List<NextDepartureEntry>,
    realTimeNextDeparturesErrors: List<NextDepartureEntry>,
    terminusNotes: Map<String, Note>,
    didGetData: Boolean,
    enabledLines: List<String>,
    addDayHeader: Boolean,
    fromStartDate: Date?,
): List<NextDepartureEntry> {
    // The "no circulation this day" message is shown only after data was fetched and both sources
    // returned no times and no errors; before that the normal path runs and may produce an empty
    // list.
    if (
        didGetData &&
        nextDepartures.sumOf { it.schedules.dateTimes.size } == 0 &&
        realTimeNextDepartures.sumOf { it.schedules.dateTimes.size } == 0 &&
        nextDeparturesErrors.isEmpty() &&
        realTimeNextDeparturesErrors.isEmpty()
    ) {
        return listOf(
            NextDepartureEntry.Message(
                text = StringResource(com.calberio.feature.schedules.common.R.string.schedules_no_schedule_reason_no_active_circulation_this_day),
            ),
        )
    } else {
        val filteredNextDepartures = nextDepartures
            .filter { it.line.id in enabledLines }
            .filter {
                // A line is kept only when every one of its date times is strictly after the start
                // date, so one earlier time drops the whole line; an empty list of times passes.
                fromStartDate == null || it.schedules.dateTimes.all { it.dateTime.after(fromStartDate) }
            }

        // A single remaining line flagged as terminus means nothing departs from here, so a
        // terminus message replaces the whole list, errors included.
        if (filteredNextDepartures.size == 1 && filteredNextDepartures[0].isTerminus) {
            return listOf(Message(StringResource(R.string.schedules_stop_point_point_is_terminus)))
        } else {
            val nextDeparturesEntries = mutableListOf<NextDepartureEntry>()
            val flattenedNextDepartures = filteredNextDepartures
                .flatMap { it.flattenIntoMultipleRows(terminusNotes) }
                .sortedWith(scheduleTimeComparator)

            // Errors go before all departures
            nextDeparturesEntries.addAll(nextDeparturesErrors)

            // groupByTo into a mutable map keeps insertion order, and since rows were sorted by
            // time first, day groups come out in chronological order.
            val groupedArrivalsPerDay = flattenedNextDepartures.groupByTo(
                destination = mutableMapOf(),
                keySelector = { it.firstDateTime()?.exploitationDate },
            )

            for ((date, departures) in groupedArrivalsPerDay) {
                // Groups whose key is null (a schedule with no date times) or whose date fails to
                // parse are skipped entirely, so their rows are never shown.
                val formattedDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date ?: continue) ?: continue

                val resource = if (formattedDate.isToday()) {
                    StringResource(com.calberio.core.R.string.today)
                } else if (formattedDate.isTomorrow()) {
                    StringResource(com.calberio.core.R.string.tomorrow)
                } else {
                    StringResource(
                        formattedDate.toString("EEEE dd MMMM")
                            .replaceFirstChar {
                                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                            },
                    )
                }

                // The parsed date is already at midnight, so setting hour, minute and second to
                // zero only guards the boundary; adding 24 hours then gives the start of the
                // following calendar day.
                val truncatedToHour = formattedDate
                    .set(CalendarType.HOUR_OF_DAY, 0)
                    .set(CalendarType.MINUTE, 0)
                    .set(CalendarType.SECOND, 0)

                val endedDepartures = truncatedToHour.add(CalendarType.HOUR_OF_DAY, 24)
                // Departures whose first time falls after midnight following the exploitation date
                // (for example 00:30 the next calendar day under a date of the previous day) are
                // split off, so they can be shown under a "last departures of day" sub-header
                // instead of opening a new day.
                val (arrivalsPerDay, arrivalsAfterMidnightPerDay) = departures
                    .groupBy {
                        it.firstDateTime()?.let { it.dateTime.after(endedDepartures) } == true
                    }
                    .let {
                        it[false].orEmpty() to it[true].orEmpty()
                    }

                if (addDayHeader) {
                    nextDeparturesEntries.add(Header(resource))
                }
                nextDeparturesEntries.addAll(arrivalsPerDay.filter { it.departure.line.id in enabledLines })
                if (arrivalsAfterMidnightPerDay.isNotEmpty()) {
                    nextDeparturesEntries.add(SmallHeader(StringResource(R.string.schedules_stop_point_last_departures_of_day)))
                    nextDeparturesEntries.addAll(arrivalsAfterMidnightPerDay.filter { it.departure.line.id in enabledLines })
                }
            }

            return nextDeparturesEntries
        }
    }
}

internal fun generateGroupedRealTimeDeparturesInternal(
    realTimeNextDepartures: List<StopPoint.NextDepartures>,
    realTimeErrors: List<NextDepartureEntry>,
    commentNotes: Map<String, Note>,
    enabledLines: List<String>,
): List<NextDepartureEntry> {
    // The terminus check runs on the unfiltered list, before enabled lines are applied.
    if (realTimeNextDepartures.size == 1 && realTimeNextDepartures[0].isTerminus) {
        return listOf(Message(StringResource(R.string.schedules_stop_point_point_is_terminus)))
    } else {
        val realTimeDepartures = mutableListOf<NextDepartureEntry>()
        realTimeDepartures.add(
            Header(
                StringResource(
                    R.string.schedules_stop_point_upcoming_departures,
                ),
            ),
        )

        realTimeDepartures.addAll(realTimeErrors)

        // The "no departures in the hour" message appears only when there are no real-time results
        // and no errors; if results exist but none belong to an enabled line, only the header and
        // errors remain.
        if (realTimeNextDepartures.isNotEmpty()) {
            realTimeNextDepartures
                .filter { it.line.id in enabledLines }
                .flatMap { it.flattenIntoMultipleRows(commentNotes) }
                .sortedWith(scheduleTimeComparator)
                .let { realTimeDepartures.addAll(it) }
        } else if (realTimeErrors.isEmpty()) {
            realTimeDepartures.add(
                Message(
                    StringResource(R.string.schedules_stop_point_no_departures_in_hour),
                ),
            )
        }
        return realTimeDepartures
    }
}

internal fun generateStopPointEntriesInternal(
    departures: List<NextDepartureEntry>,
    realTimeDepartures: List<NextDepartureEntry>,
    noDepartures: List<NextDepartureEntry>,
    displayedNotes: List<Note>,
): List<NextDepartureEntry> {
    return buildList {
        if (displayedNotes.isNotEmpty()) {
            add(Notes(displayedNotes))
        }
        // Any no-departure message replaces both real-time and scheduled sections; otherwise
        // real-time rows come first, then the schedules header, then scheduled rows.
        if (noDepartures.isEmpty()) {
            addAll(realTimeDepartures)
            add(
                UpcomingAllHeader(
                    StringResource(R.string.schedules_stop_point_time_schedules),
                    StringResource(R.string.schedules_stop_point_see_all),
                ),
            )
            addAll(departures)
        } else {
            addAll(noDepartures)
        }
    }
}

internal fun generateNoDeparturesEntriesInternal(
    realTimeNextDepartures: List<StopPoint.NextDepartures>,
    nextDepartures: List<StopPoint.NextDepartures>,
    nextDeparturesErrors: List<NextDepartureEntry>,
    realTimeNextDeparturesErrors: List<NextDepartureEntry>,
    enabledLines: List<String>,
): List<NextDepartureEntry> {
    // This check runs first, so a missing line selection takes precedence over an empty schedule.
    if (enabledLines.isEmpty()) {
        return listOf(
            Message(
                text = StringResource(R.string.schedules_stoppoint_no_line_selected),
            ),
        )
    } else {
        // An empty result here means departures exist or errors must be shown, so the caller keeps
        // the normal sections.
        if (
            realTimeNextDepartures.sumOf { it.schedules.dateTimes.size } == 0 &&
            nextDepartures.sumOf { it.schedules.dateTimes.size } == 0 &&
            nextDeparturesErrors.isEmpty() &&
            realTimeNextDeparturesErrors.isEmpty()
        ) {
            return listOf(
                Message(
                    text = StringResource(com.calberio.feature.schedules.common.R.string.schedules_no_schedule_reason_no_active_circulation_this_day),
                ),
            )
        }
        return emptyList()
    }
}
