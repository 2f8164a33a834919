/*
 * Converts library MarkerOptions into SDK MarkerOptions, setting only the fields that are non-null
 * so SDK defaults apply otherwise.
 */
package com.calberio.maps.google.model

import com.google.android.gms.maps.model.MarkerOptions
import com.calberio.maps.google.ext.toGoogle

fun com.calberio.maps.model.MarkerOptions.toGoogle(): MarkerOptions {
    val options = MarkerOptions()

    snippet?.also { options.snippet(it) }
    title?.also { options.title(it) }
    zIndex?.also { options.zIndex(it.toFloat()) }
    alpha?.also { options.alpha(it.toFloat()) }
    isFlat?.also { options.flat(it) }
    rotation?.also { options.rotation(it.toFloat()) }
    isVisible?.also { options.visible(it) }
    isDraggable?.also { options.draggable(it) }

    // The icon goes through the same factory and retryOrDefault step that GoogleMarker.setIcon
    // uses.
    icon?.also { options.icon(GoogleBitmapDescriptorFactory.toGoogle(it).retryOrDefault(it)) }

    position?.also { options.position(it.toGoogle()) }
    // Each anchor pair is applied only when its U value is set. Its V value must then be present,
    // or the non-null assertion throws NullPointerException.
    infoWindowAnchorU?.also { options.infoWindowAnchor(it.toFloat(), infoWindowAnchorV!!) }
    anchorU?.also { options.anchor(it.toFloat(), anchorV!!) }

    return options
}
