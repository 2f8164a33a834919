/*
 * Cache key for line departures; direction may be null.
 */
package com.calberio.ktulu.schedules

import com.calberio.ktulu.schedules.model.DirectionType

data class LineNextDepartureParams(
    val lineId: String,
    val stopPointId: String,
    val direction: DirectionType?
)
