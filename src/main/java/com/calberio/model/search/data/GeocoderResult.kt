/*
 * Carries one geocoder hit and converts it to a Poi, packing latitude and longitude into a LatLng.
 */
package com.calberio.model.search.data

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.place.Poi

data class GeocoderResult(
    val id: String,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val isValidAddressForRideHailing: Boolean,
    val city: String?,
    val postCode: String?,
)

fun GeocoderResult.toPoi(): Poi {
    val polyId = id
    val poiName = name
    /**
     * name fills both the first and the fourth positional arguments.
     */
    return Poi(
        poiName,
        city,
        postCode,
        name,
        latLng = LatLng(latitude, longitude),
        id = polyId,
    )
}
