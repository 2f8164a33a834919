package com.calberio.feature.schedules.common.data

import com.calberio.core.data.view.DisruptionCategory
import com.calberio.core.data.view.DisruptionCriticity
import com.calberio.ktulu.core.model.location.LatLng
import com.calberio.ktulu.schedules.model.CommercialMode
import com.calberio.ktulu.schedules.model.DirectionType
import com.calberio.ktulu.schedules.model.Mode

/**
 * Describes a transit line; color is an Int and disruption fields stay null when nothing is
 * reported.
 */
data class Line(
    val id: String,
    val number: String,
    val mode: Mode,
    val commercialMode: CommercialMode?,
    val color: Int,
    val name: String,
    val iconName: String?,
    val isFavorite: Boolean,
    val disruptionCriticity: DisruptionCriticity?,
    val disruptionCategory: DisruptionCategory?,
) {
    /**
     * A stop on a direction; schedules is null when no times are attached, and departure and
     * arrival flags are independent.
     */
    data class Stop(
        val id: String,
        val name: String,
        val latLng: LatLng,
        val schedules: Schedules.Line?,
        val hasWheelchairBoarding: Boolean,
        val isDeparture: Boolean,
        val isArrival: Boolean,
    )

    /**
     * One direction of a line, with its ordered stops, shape strings and the route ids it covers.
     */
    data class Direction(
        val name: String,
        val shapes: List<String>,
        val stops: List<Stop>,
        val directionType: DirectionType,
        val routeIds: List<String>,
    )
}
