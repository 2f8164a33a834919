package com.calberio.homearoundme.tools.quadtree

import com.calberio.homearoundme.tools.quadtree.math.QuadPoint
import com.calberio.maps.model.LatLngBounds

/**
 * An area of the quadtree, from (minX, minY) to (maxX, maxY), edges included; x is latitude and y
 * longitude, as for the map items.
 */
data class BoundingBox(val minX: Double, val minY: Double, val maxX: Double, val maxY: Double) {

    val midX: Double get() = (minX + maxX) / 2
    val midY: Double get() = (minY + maxY) / 2

    fun contains(point: QuadPoint): Boolean =
        point.x in minX..maxX && point.y in minY..maxY

    fun intersects(other: BoundingBox): Boolean =
        other.minX <= maxX && other.maxX >= minX && other.minY <= maxY && other.maxY >= minY
}

/**
 * The bounds as a box; bounds that cross the antimeridian throw, as the box cannot hold them.
 */
fun LatLngBounds.toBoundingBox(): BoundingBox {
    require(southwest.longitude <= northeast.longitude) { "Bounds cross the antimeridian: $this" }
    return BoundingBox(southwest.latitude, southwest.longitude, northeast.latitude, northeast.longitude)
}
