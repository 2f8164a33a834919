@file:JvmName("VehicleJourneysResponseKt")

package com.calberio.webservice.core.data

import com.calberio.model.core.data.transport.VehiclesDirection

// Entries that fail to convert are logged and skipped.
internal fun List<VehicleJourneyResponse>.toVehiclesJourney(direction: VehiclesDirection.DirectionType): VehiclesDirection {
    // A failed entry drops only that vehicle, so a partly bad list still yields the rest.
    return VehiclesDirection(
        direction = direction,
        vehicleJourneys = mapNotNull { it.logFailure { toVehicleJourney() } }
    )
}
