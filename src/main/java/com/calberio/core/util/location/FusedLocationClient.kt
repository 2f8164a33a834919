package com.calberio.core.util.location

import com.calberio.location.model.AndroidLocation
import com.calberio.location.model.Location
import com.calberio.maps.model.LatLng

/**
 * A util to convert [Location] to [LatLng].
 * @return A [LatLng] with the same coordinates.
 */
fun Location.toLatLng() = LatLng(latitude, longitude)

/**
 * A util to convert [LatLng] to [AndroidLocation].
 * @return A [Location] with the same coordinates.
 */
fun LatLng.toLocation() = AndroidLocation.wrap(
    android.location.Location("DEFAULT").apply {
        // The qualified this is needed because inside apply a bare latitude refers to the android
        // Location being built.
        latitude = this@toLocation.latitude
        longitude = this@toLocation.longitude
    }
)
