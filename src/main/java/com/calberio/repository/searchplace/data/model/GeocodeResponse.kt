package com.calberio.repository.searchplace.data.model

/**
 * Every field is nullable with a null default, so a response that omits any field still builds.
 */
internal data class GeocodeResponse(
    val city: String? = null,
    val id: String? = null,
    val isValidAddressForRideHailing: Boolean? = null,
    val lat: Double? = null,
    val lon: Double? = null,
    val name: String? = null,
    val postCode: String? = null
)
