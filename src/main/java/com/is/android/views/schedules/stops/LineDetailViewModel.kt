/*
 * Holds the line detail screen's state in a ViewModel so it outlives configuration changes; every
 * field starts null except current, which defaults to true.
 */
package com.`is`.android.views.schedules.stops

import androidx.lifecycle.ViewModel

import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.stop.StopArea
import com.`is`.android.domain.disruptions.TimeSortedLinesDisruptions

class LineDetailViewModel: ViewModel() {
    var startTabPos: Int? = null
    var line: Line? = null
    var stopArea: StopArea? = null
    var disruptions: TimeSortedLinesDisruptions? = null
    var current: Boolean = true
}
