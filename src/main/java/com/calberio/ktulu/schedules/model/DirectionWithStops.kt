package com.calberio.ktulu.schedules.model

import com.calberio.ktulu.schedules.model.place.StopPoint

/**
 * A direction of a line with its encoded shapes (polylines), its stop points in order and its routes.
 */
data class DirectionWithStops(
    val display: String,
    val direction: DirectionType,
    val shapes: List<String>,
    val stopPoints: List<StopPoint>,
    val routeIds: List<String>,
)
