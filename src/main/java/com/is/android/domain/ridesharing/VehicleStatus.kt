package com.`is`.android.domain.ridesharing

import androidx.annotation.StringRes
import com.calberio.core.R

/**
 * Constant names must equal the server's vehicleStatus strings, since [vehicleStatusOf] looks them
 * up by name.
 */
enum class VehicleStatus(
    @StringRes val resId: Int,
) {
    ON_TIME(R.string.tod_journey_live_vehicle_status_on_time),
    LATE(R.string.tod_journey_live_vehicle_status_late),
    EARLY(R.string.tod_journey_live_vehicle_status_early),
    ARRIVED(R.string.tod_journey_live_vehicle_status_arrived),
    UNKNOWN(R.string.tod_journey_live_vehicle_status_unknown),
}

/** A status that is not a [VehicleStatus] constant name, or a missing one, reads as UNKNOWN. */
fun vehicleStatusOf(vehicleStatus: String?) =
    VehicleStatus.values().firstOrNull { it.name == vehicleStatus } ?: VehicleStatus.UNKNOWN
