package com.`is`.android.views.schedules

import androidx.lifecycle.ViewModel
import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection
import com.calberio.instantbase.model.stop.StopPoint

/**
 * Held by the activity, so the schedules screens opened one after the other read the line, stop point and
 * directions that the screen before them chose (NextDeparturesNavigationHelper fills it before each launch).
 */
class SharedSchedulesViewModel : ViewModel() {
    var line: Line? = null
    var stopPoint: StopPoint? = null
    var scheduleDirections: List<ScheduleDirection>? = null
    var scheduleDirectionsPosition: Int = 0
    var data: List<ScheduleDirection>? = null
}
