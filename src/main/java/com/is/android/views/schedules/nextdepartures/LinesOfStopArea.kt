/*
 * Maps a stop area to its list of lines with directions, as a stateless function object that can
 * be passed as a mapper.
 */
package com.`is`.android.views.schedules.nextdepartures

import com.`is`.android.domain.schedules.nextdepartures.v3.SchedulesLinesDirections
import com.`is`.android.domain.schedules.nextdepartures.v3.SchedulesStopArea

object LinesOfStopArea : (SchedulesStopArea) -> List<SchedulesLinesDirections> {

    override fun invoke(stopArea: SchedulesStopArea): List<SchedulesLinesDirections> =
        stopArea.lines
}
