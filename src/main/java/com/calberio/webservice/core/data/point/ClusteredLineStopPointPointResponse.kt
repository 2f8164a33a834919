package com.calberio.webservice.core.data.point

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.point.Point
import com.calberio.model.core.data.transport.Modes
import com.google.gson.annotations.SerializedName

/**
 * Gson response of a proximity point; every field is nullable with a default so absent JSON keys
 * parse, and validation happens in toClusteredLineStopPointPoint (operatorId gives the brand).
 */
data class ClusteredLineStopPointPointResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("mode") val mode: String? = null,
    @SerializedName("operatorId") val operatorId: String? = null,
)

/**
 * Throws NullPointerException if id, lat, lon or mode is null, or mode is unrecognised.
 */
fun ClusteredLineStopPointPointResponse.toClusteredLineStopPointPoint(): Point.ClusteredLineStopPoint = Point.ClusteredLineStopPoint(
    id!!,
    LatLng(lat!!, lon!!),
    Modes.fromEnumNullable(mode)!!,
    operatorId,
)
