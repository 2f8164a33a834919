/*
 * Holds the vehicle journeys for one direction; each journey carries an id, an optional LatLng
 * position, a real-time flag and a bear value.
 */
package com.calberio.model.core.data.transport

import com.calberio.maps.model.LatLng

data class VehiclesDirection(
    val direction: DirectionType,
    val vehicleJourneys: List<VehicleJourney>,
) {

    enum class DirectionType {
        OUTWARD,
        RETURN
    }

    data class VehicleJourney(
        val id: String,
        val latLng: LatLng?,
        val isRealTime: Boolean,
        val bear: Int,
    )
}
