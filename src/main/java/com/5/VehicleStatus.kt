package com.`5`

import androidx.annotation.StringRes
import com.calberio.core.R

/**
 * Constant names must equal the server's vehicleStatus strings, since toLiveService looks them up
 * with valueOf.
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
