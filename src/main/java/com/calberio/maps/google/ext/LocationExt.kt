/*
 * Converts points and bounds between the app's own LatLng model and the Google Maps types, copying
 * latitude and longitude across. Bounds are converted through their southwest and northeast
 * corners.
 */
package com.calberio.maps.google.ext

import com.calberio.maps.model.LatLng
import com.calberio.maps.model.LatLngBounds
import com.google.android.gms.maps.model.LatLng as GoogleLatLng
import com.google.android.gms.maps.model.LatLngBounds as GoogleLatLngBounds

fun LatLng.toGoogle(): GoogleLatLng = GoogleLatLng(latitude, longitude)

fun GoogleLatLng.toModel(): LatLng = LatLng(latitude, longitude)

fun LatLngBounds.toGoogle(): GoogleLatLngBounds = GoogleLatLngBounds(
    southwest.toGoogle(),
    northeast.toGoogle(),
)

fun GoogleLatLngBounds.toModel(): LatLngBounds = LatLngBounds(
    southwest.toModel(),
    northeast.toModel(),
)

/**
 * Converts each point in iteration order into a new list.
 */
fun Iterable<LatLng>.toGoogle(): List<GoogleLatLng> {
    return map { it.toGoogle() }
}
