/*
 * Describes a vehicle's live state for the bottom sheet. The positions and vehicle type are fixed,
 * and the flags and text can be changed in place.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.calberio.core.R
import com.calberio.model.core.data.type.StringResource

/**
 * The status resources start as unknown strings and the information strings start empty until live
 * data is set.
 */
data class LiveService(
    val vehiclePosition: Position?,
    val destination: Position?,
    val vehicleType: String,
    var isLive: Boolean = false,
    var isOnTime: Boolean = false,
    var isArrived: Boolean = false,
    var hasVehicleIncoming: Boolean = false,
    var liveInformation: String = "",
    var timeInformation: String = "",
    var vehicleStatus: StringResource = StringResource(R.string.tod_journey_live_vehicle_status_unknown),
    var vehicleDetailInformation: StringResource = StringResource(R.string.tod_journey_live_details_vehicle_status_unknown)
) {
    /**
     * A latitude and longitude pair, held as doubles.
     */
    data class Position(
        val latitude: Double,
        val longitude: Double
    )
}
