package com.calberio.webservice.core.data.point

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.point.Point
import com.calberio.model.core.data.transport.Modes
import com.google.gson.annotations.SerializedName

/**
 * Gson response of a proximity point; every field is nullable with a default so absent JSON keys
 * parse, and validation happens in toFreeFloatingVehiclePoint (operatorId gives the brand).
 */
data class FreeFloatingVehiclePointResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("mode") val mode: String? = null,
    @SerializedName("operatorId") val operatorId: String? = null,
)

/**
 * Throws NullPointerException if id, lat, lon or mode is null, or mode is unrecognised.
 */
fun FreeFloatingVehiclePointResponse.toFreeFloatingVehiclePoint(): Point.FreeFloatingVehicle = Point.FreeFloatingVehicle(
    id!!,
    LatLng(lat!!, lon!!),
    operatorId,
    Modes.fromEnumNullable(mode)!!,
)
