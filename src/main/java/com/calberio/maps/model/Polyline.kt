/*
 * A polyline on a map, exposing its points, a tag and removal.
 */
package com.calberio.maps.model

interface Polyline {
    val id: String
    var tag: Any?
    val points: List<LatLng>

    fun remove()
}
