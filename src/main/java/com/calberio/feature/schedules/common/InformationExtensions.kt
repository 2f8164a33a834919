/*
 * Maps a schedule information status to the message shown in place of departures, optionally
 * repeated for each line. Only the no-departure statuses depend on the time scale, choosing
 * between day and hour wording.
 */
package com.calberio.feature.schedules.common

import com.calberio.feature.schedules.common.data.Line
import com.calberio.feature.schedules.common.data.NextDepartureEntry
import com.calberio.ktulu.schedules.model.Information
import com.calberio.model.core.data.type.StringResource

fun Information.toErrorMessages(lines: List<Line>, scale: TimeScale): List<NextDepartureEntry> =
    toErrorMessageRes(scale)?.let { res -> lines.map { NextDepartureEntry.LineWithInfo(it, StringResource(res)) } }
        .orEmpty()


fun Information.toErrorMessageRes(scale: TimeScale): Int? =
    when (this) {
        Information.SERVICE_UNAVAILABLE -> null
        Information.ACTIVE_DISRUPTION -> R.string.schedules_no_schedule_reason_active__disruption
        Information.NO_DEPARTURE_THIS_DAY, Information.NO_DEPARTURES_KNOWN, Information.NO_ACTIVE_CIRCULATION_THIS_DAY -> when (scale) {
            TimeScale.Day -> R.string.schedules_no_schedule_reason_no_departure_this_day
            TimeScale.Hour -> R.string.schedules_no_schedule_reason_no_departure_this_hour
        }

        Information.TERMINUS -> R.string.schedules_no_schedule_reason_terminus
        Information.PARTIAL_TERMINUS -> R.string.schedules_no_schedule_reason_partial_terminus
        // Both scales give the same text here, and BAD_REQUEST below reuses it too.
        Information.DATE_OUT_OF_BOUNDS -> when (scale) {
            TimeScale.Day -> R.string.schedules_no_schedule_reason_date_out_of_bounds
            TimeScale.Hour -> R.string.schedules_no_schedule_reason_date_out_of_bounds
        }

        Information.BAD_REQUEST -> R.string.schedules_no_schedule_reason_date_out_of_bounds
    }
