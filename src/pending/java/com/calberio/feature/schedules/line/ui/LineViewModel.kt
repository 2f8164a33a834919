package com.calberio.feature.schedules.line.ui

import androidx.annotation.VisibleForTesting
import com.calberio.maps.model.LatLng
import com.`is`.android.sharedextensions.bearingToDeg

/**
 * Return the bearing of the last icon on the last polyline on the map.
 */
@VisibleForTesting
internal fun List<List<LatLng>>.bearingForLastIcon(): Double? {
    // With no shapes there is no icon to orient, so the result is null.
    val lastShape = lastOrNull() ?: return null
    val twoLastPointOnLastShape = lastShape.takeLast(2)
    // Needs at least two points on the last shape; the bearing is taken from its final point
    // against the one before it.
    return twoLastPointOnLastShape[1].bearingToDeg(twoLastPointOnLastShape[0])
}

/**
 * Return the bearing of the first icon on the first polyline on the map.
 */
@VisibleForTesting
internal fun List<List<LatLng>>.bearingForStartIcon(): Double? {
    // An empty shape list gives null rather than a bearing.
    val firstShape = firstOrNull() ?: return null
    val twoFirstPointOnLastShape = firstShape.take(2)
    // Needs at least two points on the first shape; the bearing runs from its first point towards
    // its second.
    return twoFirstPointOnLastShape[0].bearingToDeg(twoFirstPointOnLastShape[1])
}
