package com.calberio.maps.model

/**
 * The part of the map the camera shows: its four corners and the bounds around them.
 */
interface VisibleRegion {
    val nearLeft: LatLng
    val nearRight: LatLng
    val farLeft: LatLng
    val farRight: LatLng
    val latLngBounds: LatLngBounds
}
