package com.calberio.feature.schedules.line.ui

import com.calberio.feature.schedules.common.data.Line


/**
 * Merges the [SchedulesViewState] into the current [direction]: the stop that [state] targets
 * gets its [Line.Stop.schedules] replaced.
 *
 * Returns the same [direction] reference when [state] or [direction] is null.
 */
internal fun directionWithSchedules(
    direction: Line.Direction?,
    state: SchedulesViewState?,
): Line.Direction? {
    state ?: return direction
    direction ?: return direction
    // Every stop whose id equals state.stopId gets the new schedules; others keep their instance.
    // If no stop matches, the stops stay unchanged but the direction is still copied.
    val updatedStops = direction.stops.map { stop ->
        if (stop.id == state.stopId) {
            stop.copy(schedules = state.schedules)
        } else {
            stop
        }
    }
    return direction.copy(stops = updatedStops)
}
