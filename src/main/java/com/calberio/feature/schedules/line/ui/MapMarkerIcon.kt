/*
 * Pairs a drawable with an optional shadow drawable and optional rotation for one map marker.
 */
package com.calberio.feature.schedules.line.ui

import androidx.annotation.DrawableRes
import androidx.annotation.VisibleForTesting

@VisibleForTesting
data class MapMarkerIcon(@DrawableRes val drawableRes: Int, @DrawableRes val drawableShadowRes: Int?, val rotation: Double? = null)
