package com.calberio.webservice.core.data.point

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.point.Point
import com.google.gson.annotations.SerializedName

/**
 * Gson response of a proximity point; every field is nullable with a default so absent JSON keys
 * parse, and validation happens in toBikeSharingStationPoint (operatorId gives the brand).
 */
data class BikeSharingStationPointResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("operatorId") val operatorId: String? = null,
)

/**
 * Throws NullPointerException if id, lat or lon is null.
 */
fun BikeSharingStationPointResponse.toBikeSharingStationPoint(): Point.BikeSharingStation = Point.BikeSharingStation(
    id!!,
    LatLng(lat!!, lon!!),
    operatorId,
)
