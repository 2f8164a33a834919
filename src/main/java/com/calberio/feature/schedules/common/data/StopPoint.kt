/*
 * Holds a stop point with its position, accessibility, modes, actions, favorite flag and optional
 * distance, and nests a line's departures there.
 */
package com.calberio.feature.schedules.common.data

import com.calberio.ktulu.schedules.model.CommercialMode
import com.calberio.ktulu.schedules.model.Mode
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action

data class StopPoint(
  val id: String,
  val name: String,
  val latLng: LatLng,
  val hasWheelchairBoarding: Boolean,
  val mode: Mode,
  val commercialMode: CommercialMode?,
  val actions: List<Action>,
  val isFavorite: Boolean,
  val distanceInM: Int?,
) {
  /**
   * Pairs a line with its schedules at this stop; isTerminus is false unless given.
   */
  data class NextDepartures(
    val line: Line,
    val schedules: Schedules.StopPoint,
    val isTerminus: Boolean = false,
  )
}
