/*
 * Sealed set of entries an accessible schedule screen can hold: three singleton states carrying no
 * data, plus data classes for stop-area and stop-point headers, a note list, and one line's
 * departures.
 */
package com.app.sytral.accessibility

import com.calberio.feature.interop.homearoundme.model.StopPoint
import com.calberio.feature.schedules.common.data.Note
import com.calberio.ktulu.schedules.model.Schedules
import com.calberio.model.core.data.type.StringResource

sealed interface AccessibleSchedule {

    object Loading : AccessibleSchedule
    object Nothing : AccessibleSchedule
    object NoPosition : AccessibleSchedule

    data class StopAreaHeader(
        val name: String,
        val distance: Int,
    ) : AccessibleSchedule

    data class StopPointHeader(
        val stopPoint: StopPoint,
    ) : AccessibleSchedule

    data class NoteList(
        val notes: List<Note>,
    ) : AccessibleSchedule


    /**
     * informationMessage defaults to null, so callers may omit it; noteIds maps string keys to
     * their Note objects.
     */
    data class StopPointLine(
        val schedule: Schedules.StopPoint,
        val stopPointId: String,
        val stopPointDistance: Int,
        val schedules: List<LineSchedule>,
        val noteIds: Map<String, Note>,
        val informationMessage: StringResource? = null,
    ) : AccessibleSchedule

}
