package com.calberio.maps

import android.graphics.Point
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.VisibleRegion

/**
 * Converts between screen pixels and map coordinates.
 */
interface Projection {
    fun fromScreenLocation(point: Point): LatLng
    val visibleRegion: VisibleRegion
    fun toScreenLocation(latLng: LatLng): Point
}
