/*
 * Immutable stop point value, a Place variant carrying location, mode, direction, lines, actions,
 * wheelchair boarding status and its terminus, arrival and departure flags.
 */
package com.calberio.ktulu.schedules.model.place

import com.calberio.ktulu.core.model.location.LatLng
import com.calberio.ktulu.schedules.model.Action
import com.calberio.ktulu.schedules.model.CommercialMode
import com.calberio.ktulu.schedules.model.Direction
import com.calberio.ktulu.schedules.model.Line
import com.calberio.ktulu.schedules.model.Mode

/**
 * Unlike StopArea, mode is non-null and parentStopAreaId is required; distance may be null, and
 * the three Boolean flags are independent, so any combination is representable.
 */
data class StopPoint(
    val id: String,
    val gisTypeId: String?,
    val latLng: LatLng,
    val name: String,
    val description: String?,
    val city: String?,
    val address: String?,
    val mode: Mode,
    val direction: Direction,
    val commercialMode: CommercialMode?,
    val parentStopAreaId: String,
    val lines: List<Line>,
    val actions: List<Action>,
    val wheelchairBoarding: WheelchairBoardingStatus,
    val distance: Int?,
    val isTerminus: Boolean,
    val isArrival: Boolean,
    val isDeparture: Boolean,
) : Place()
