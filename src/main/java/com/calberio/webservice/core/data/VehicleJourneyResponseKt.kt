/*
 * Maps a parsed vehicle journey to the domain model. A missing id, lat, lon or bear throws, speed
 * is dropped, and only the exact string "REALTIME" marks the journey as real time.
 */
@file:JvmName("VehicleJourneyResponseKt")

package com.calberio.webservice.core.data

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.transport.VehiclesDirection

internal fun VehicleJourneyResponse.toVehicleJourney(): VehiclesDirection.VehicleJourney {
    return VehiclesDirection.VehicleJourney(
        id = id!!,
        latLng = LatLng(lat!!, lon!!),
        isRealTime = (realTimeStatus == "REALTIME"),
        bear = bear!!
    )
}
