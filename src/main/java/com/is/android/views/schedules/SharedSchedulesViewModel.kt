package com.`is`.android.views.schedules

import androidx.lifecycle.ViewModel
import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection
import com.calberio.instantbase.model.stop.StopPoint
import com.calberio.sdktagmanager.SDKTagManager

/**
 * Held by the activity, so the schedules screens opened one after the other read the line, stop point and
 * directions that the screen before them chose (NextDeparturesNavigationHelper fills it before each launch); their tags go through its tag manager.
 */
class SharedSchedulesViewModel(val sdkTagManager: SDKTagManager) : ViewModel() {
    var line: Line? = null
    var stopPoint: StopPoint? = null
    var scheduleDirections: List<ScheduleDirection>? = null
    var scheduleDirectionsPosition: Int = 0
    var data: List<ScheduleDirection>? = null
}
