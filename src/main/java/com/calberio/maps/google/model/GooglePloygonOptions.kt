/*
 * Converts library PolygonOptions into SDK PolygonOptions. Empty outline and hole lists are
 * skipped, and nullable style fields are copied only when set.
 */
package com.calberio.maps.google.model

import com.google.android.gms.maps.model.PolygonOptions
import com.calberio.maps.google.ext.toGoogle

fun com.calberio.maps.model.PolygonOptions.toGoogle(): PolygonOptions {
    val options = PolygonOptions()

    // Empty lists are never added, so a polygon with no points keeps an empty outline.
    if (points.isNotEmpty()) {
        options.addAll(points.toGoogle())
    }
    holes.forEach {
        // Empty holes are dropped one by one, while the non-empty holes are still added.
        if (it.isNotEmpty()) {
            options.addHole(it.toGoogle())
        }
    }
    // An empty model pattern is sent as null instead of an empty list.
    options.strokePattern(if (strokePattern.isEmpty()) null else strokePattern.map { it.toGoogle() })
    strokeWidth?.also { options.strokeWidth(it.toFloat()) }
    strokeColor?.also { options.strokeColor(it.toInt()) }
    fillColor?.also { options.fillColor(it.toInt()) }
    zIndex?.also { options.zIndex(it.toFloat()) }
    isVisible?.also { options.visible(it) }
    isGeodesic?.also { options.geodesic(it) }
    isClickable?.also { options.clickable(it) }
    strokeJointType?.also { options.strokeJointType(it.toInt()) }

    return options
}
