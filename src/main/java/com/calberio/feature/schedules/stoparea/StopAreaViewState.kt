/*
 * Holds the immutable state of one stop area screen; the defaults describe an empty, idle screen
 * with no area, error or stop points.
 */
package com.calberio.feature.schedules.stoparea

import com.calberio.feature.schedules.line.ui.MapState
import com.calberio.model.core.data.place.Place

data class StopAreaViewState(
    val stopArea: Place.StopArea? = null,
    val mapState: MapState = MapState(),
    val refreshing: Boolean = false,
    val errorMessage: String? = null,
    val stopPoints: List<Place.StopPoint> = emptyList(),
)
