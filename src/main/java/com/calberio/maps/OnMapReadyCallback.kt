package com.calberio.maps

/**
 * Called once the map of a map fragment is ready to be used.
 */
fun interface OnMapReadyCallback {
    fun onMapReady(map: MapKit)
}
