/*
 * Holds a map stop point's id, name, position and optional image.
 */
package com.calberio.feature.schedules.common.data

import androidx.annotation.DrawableRes

/**
 * Both image fields default to null, and scale defaults to 1f.
 */
data class MapStopPoint(
    val id: String,
    val name: String,
    val latLng: ImmutableLatLng,
    @DrawableRes val stopPointImageRes: Int? = null,
    val stopPointImageName: String? = null,
    val scale: Float = 1f
)
