package com.`is`.android.views.thematicmap.model

/**
 * A bounding rectangle expressed in degrees.
 */
internal data class BoundingBox(
	val minLongitude: Double,
	val minLatitude: Double,
	val maxLongitude: Double,
	val maxLatitude: Double,
)
