package com.calberio.core.util.location

import com.calberio.location.model.AndroidLocation
import com.calberio.location.model.Location
import com.calberio.maps.model.LatLng

fun Location.toLatLng(): LatLng = LatLng(latitude, longitude)

/** A location at that position, with no other data. */
fun LatLng.toLocation(): Location = AndroidLocation.wrap(
    android.location.Location("").also {
        it.latitude = latitude
        it.longitude = longitude
    }
)
