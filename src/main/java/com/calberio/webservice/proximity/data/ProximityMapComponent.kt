/*
 * Bundles the points and shapes that together make up one proximity map view, both empty by
 * default.
 */
package com.calberio.webservice.proximity.data

import com.calberio.model.core.data.point.Point
import com.calberio.model.proximity.Shape

data class ProximityMapComponent(
    val points: List<Point> = emptyList(),
    val shapes: List<Shape> = emptyList(),
)
