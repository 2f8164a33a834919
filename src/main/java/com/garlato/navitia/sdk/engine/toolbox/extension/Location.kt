/*
 * Picks the more recent of two optional locations, and converts a location into a map coordinate
 * pair.
 */
package com.garlato.navitia.sdk.engine.toolbox.extension

import android.location.Location

import com.google.android.gms.maps.model.LatLng

fun Location?.getNewer(otherLocation: Location?): Location? =
    when {
        this == null -> otherLocation
        otherLocation == null -> this
        // The receiver wins only if it is strictly newer and has moved; equal times or an
        // unchanged position return otherLocation.
        this.time > otherLocation.time && (this.latitude != otherLocation.latitude || this.longitude != otherLocation.longitude) -> this
        else -> otherLocation
    }

fun Location.toLatLng(): LatLng = LatLng(this.latitude, this.longitude)
