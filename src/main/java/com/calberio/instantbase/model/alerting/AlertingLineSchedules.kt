package com.calberio.instantbase.model.alerting

import android.os.Parcelable
import com.calberio.instantbase.model.line.Line
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so a line with its schedules can be passed whole; Line must be Parcelable too.
 */
@Parcelize
data class AlertingLineSchedules(
    /**
     * the line object
     */
    val line: Line,

    /**
     * the created alerting schedules for a given line
     */
    val schedules: List<AlertingSchedule>
) : Parcelable
