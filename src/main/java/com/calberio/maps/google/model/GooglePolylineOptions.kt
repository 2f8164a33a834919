/*
 * Converts library PolylineOptions into SDK PolylineOptions. Empty point and pattern lists are
 * skipped or sent as null, and nullable fields are copied only when set.
 */
package com.calberio.maps.google.model

import com.google.android.gms.maps.model.PolylineOptions
import com.calberio.maps.google.ext.toGoogle

fun com.calberio.maps.model.PolylineOptions.toGoogle(): PolylineOptions {
    val options = PolylineOptions()

    if (points.isNotEmpty()) {
        options.addAll(points.toGoogle())
    }
    // An empty pattern is passed as null instead of an empty list.
    options.pattern(if (pattern.isEmpty()) null else pattern.map { it.toGoogle() })
    width?.also { options.width(it.toFloat()) }
    color?.also { options.color(it.toInt()) }
    zIndex?.also { options.zIndex(it.toFloat()) }
    isVisible?.also { options.visible(it) }
    isGeodesic?.also { options.geodesic(it) }
    isClickable?.also { options.clickable(it) }
    jointType?.also { options.jointType(it.toInt()) }
    // Caps are converted with the toGoogle extension for the cap type.
    startCap?.also { options.startCap(it.toGoogle()) }
    endCap?.also { options.endCap(it.toGoogle()) }

    return options
}
