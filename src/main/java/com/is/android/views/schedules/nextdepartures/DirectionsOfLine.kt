/*
 * Maps a lines-and-directions value to its list of directions, as a stateless function object
 * usable wherever such a mapper is expected.
 */
package com.`is`.android.views.schedules.nextdepartures

import com.`is`.android.domain.schedules.nextdepartures.v3.SchedulesDirections
import com.`is`.android.domain.schedules.nextdepartures.v3.SchedulesLinesDirections

object DirectionsOfLine : (SchedulesLinesDirections) -> List<SchedulesDirections> {

    override fun invoke(stopAreas: SchedulesLinesDirections): List<SchedulesDirections> =
        stopAreas.directions
}
