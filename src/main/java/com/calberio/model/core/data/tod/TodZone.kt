/*
 * Immutable data for one zone: its name, display colors, optional booking delay, actions, outline
 * coordinates and its meeting and drop-off points.
 */
package com.calberio.model.core.data.tod

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.place.Poi

/**
 * Each inner list of coordinates is one ordered ring of points.
 */
data class TodZone(
    val id: String,
    val operatorId: String?,
    val name: String,
    val description: String?,
    val zoneColor: String,
    val fillColor: String,
    val durationBeforeBooking: Int?,
    val typeActions: List<Action>,
    val coordinates: List<List<LatLng>>,
    val meetingPoints: List<Poi>,
    val dropoffPoints: List<Poi>
)
