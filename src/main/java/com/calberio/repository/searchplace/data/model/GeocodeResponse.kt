package com.calberio.repository.searchplace.data.model

import com.calberio.model.search.data.GeocoderResult

/**
 * Every field is nullable with a null default, so a response that omits any field still builds.
 */
data class GeocodeResponse(
    val city: String? = null,
    val id: String? = null,
    val isValidAddressForRideHailing: Boolean? = null,
    val lat: Double? = null,
    val lon: Double? = null,
    val name: String? = null,
    val postCode: String? = null
)

/**
 * Gives null when the id, name or a coordinate is missing; a missing ride-hailing flag reads as
 * not valid.
 */
fun GeocodeResponse.toModel(): GeocoderResult? {
    return GeocoderResult(
        id = id ?: return null,
        name = name ?: return null,
        latitude = lat ?: return null,
        longitude = lon ?: return null,
        isValidAddressForRideHailing = isValidAddressForRideHailing ?: false,
        city = city,
        postCode = postCode,
    )
}
