/*
 * Maps decoded schedule responses to model types: a stop schedule becomes a line, a stop point or
 * a favorite stop, and date-time entries and notes become their model counterparts. Each date-time
 * is parsed on its own, and a failure is logged and dropped, so one bad entry keeps the rest.
 * Required fields are unwrapped with !!.
 */
package com.calberio.ktulu.schedules.response

import co.touchlab.kermit.Logger
import com.calberio.ktulu.schedules.model.DateTime
import com.calberio.ktulu.schedules.model.Information
import com.calberio.ktulu.schedules.model.Note
import com.calberio.ktulu.schedules.model.Schedules
import com.soywiz.klock.DateFormat

/**
 * A null route or direction throws here, uncaught. Only the first two date-times that parse are
 * kept.
 */
internal fun StopScheduleResponse.toSchedules(): Schedules.Line = Schedules.Line(
    direction = route!!.direction!!.toDirection(),
    dateTimes = dateTimes.mapNotNull {
        runCatching { it.toDateTime() }
            .onFailure { Logger.w(throwable = it) { "Failed to parse data" } }
            .getOrNull()
    }.take(2),
    additionalInformation = Information.fromString(additionalInformation)
)

// On any failure the result is still a success, holding an error stop point.
internal fun StopScheduleResponse.toStopSchedules(): Result<Schedules.StopPoint> = runCatching {
    // Unlike toSchedules, all parsed date-times are kept. A null route, direction or line throws
    // inside runCatching.
    Schedules.StopPoint.Data.Basic(
        direction = route!!.direction!!.toDirection(),
        dateTimes = dateTimes.mapNotNull {
            runCatching { it.toDateTime() }
                .onFailure { Logger.w(throwable = it) { "Failed to parse data" } }
                .getOrNull()
        },
        line = route.line!!.toLine(),
        additionalInformation = Information.fromString(additionalInformation)
    )
}.recover { Schedules.StopPoint.Error(Information.fromString(additionalInformation)) }

/**
 * A non-null parentInformation replaces this schedule's own additionalInformation. A null
 * stopPoint or id throws.
 */
internal fun StopScheduleResponse.toFavoriteStopSchedules(parentInformation: String?): Schedules.FavoriteStop =
    Schedules.FavoriteStop(
        direction = route!!.direction!!.toDirection(),
        dateTimes = dateTimes.mapNotNull {
            runCatching { it.toDateTime() }
                .onFailure { Logger.w(throwable = it) { "Failed to parse data" } }
                .getOrNull()
        },
        line = route.line!!.toLine(),
        stopPointId = stopPoint?.id!!,
        additionalInformation = Information.fromString(parentInformation ?: additionalInformation)
    )

/**
 * Only "realtime" and "base_schedules" are accepted; any other value, or a null dateTime, throws,
 * and the callers above log and skip that entry.
 */
internal fun DateTimeResponse.toDateTime() = DateTime(
    dataFreshness = when (dataFreshness) {
        "realtime" -> DateTime.DataFreshness.REALTIME
        "base_schedules" -> DateTime.DataFreshness.BASE_SCHEDULES
        else -> error("unknown dataFreshness : $dataFreshness")
    },
    dateTime = DateFormat.parse(dateTime!!),
    noteIds = noteIds,
    exploitationDate = exploitationDate
)

/**
 * Null id, code or description throws; type goes through Note.Type.valueOfOrNull.
 */
internal fun NoteResponse.toNote() = Note(
    id = id!!,
    code = code!!,
    description = description!!,
    type = Note.Type.valueOfOrNull(type)
)
