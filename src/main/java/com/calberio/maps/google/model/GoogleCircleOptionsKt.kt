/*
 * Builds Google CircleOptions from the app's circle options, copying only the values that are set.
 */
@file:JvmName("GoogleCircleOptionsKt")

package com.calberio.maps.google.model

import com.google.android.gms.maps.model.CircleOptions
import com.calberio.maps.google.ext.toGoogle

internal fun com.calberio.maps.model.CircleOptions.toGoogle(): CircleOptions {
    return CircleOptions().also { googleOptions ->
        center?.let { center -> googleOptions.center(center.toGoogle()) }
        // Each null field is skipped, so Google's own default for that option stays in effect.
        radius?.let { radius -> googleOptions.radius(radius) }
        strokeWidth?.let { strokeWidth -> googleOptions.strokeWidth(strokeWidth) }
        strokeColor?.let { strokeColor -> googleOptions.strokeColor(strokeColor) }
        fillColor?.let { fillColor -> googleOptions.fillColor(fillColor) }
        zIndex?.let { zIndex -> googleOptions.zIndex(zIndex) }
        visible?.let { visible -> googleOptions.visible(visible) }
        clickable?.let { clickable -> googleOptions.clickable(clickable) }
        // An empty stroke pattern becomes null, which Google treats as a solid outline.
        googleOptions.strokePattern(strokePattern.map { it.toGoogle() }.ifEmpty { null })
    }
}
