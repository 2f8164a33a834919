/*
 * Pairs one departure date-time with its direction, forming one entry of a line's schedule.
 */
package com.app.sytral.accessibility

import com.calberio.ktulu.schedules.model.DateTime
import com.calberio.ktulu.schedules.model.Direction

data class LineSchedule(
    val dateTime: DateTime,
    val direction: Direction,
)
