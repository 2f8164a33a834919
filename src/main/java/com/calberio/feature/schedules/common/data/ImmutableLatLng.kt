/*
 * Stores a latitude and longitude as plain Doubles.
 */
package com.calberio.feature.schedules.common.data

import com.calberio.maps.model.LatLng

data class ImmutableLatLng(
    val latitude: Double,
    val longitude: Double,
) {
    /**
     * Copies both coordinates out of the maps LatLng.
     */
    constructor(internalLatLng: LatLng) : this(internalLatLng.latitude, internalLatLng.longitude)
}
