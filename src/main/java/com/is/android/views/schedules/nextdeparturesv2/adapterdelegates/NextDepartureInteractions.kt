package com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates

import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection
import com.`is`.android.domain.schedules.nextdepartures.NextDeparture

/**
 * Click on a departure of the departures board.
 */
fun interface NextDepartureTimesboardInteraction {
    fun onItemClicked(nextDeparture: NextDeparture)
}

/**
 * Click on a departure time listed under a direction; direction and line may be unknown.
 */
fun interface NextDepartureDirectionTimeItemInteraction {
    fun onItemClicked(nextDeparture: NextDeparture, direction: ScheduleDirection?, line: Line?)
}

/**
 * Click on a direction header, with the direction's first departure.
 */
fun interface NextDepartureDirectionSectionInteraction {
    fun onItemClicked(nextDeparture: NextDeparture, scheduleDirection: ScheduleDirection, line: Line?)
}
