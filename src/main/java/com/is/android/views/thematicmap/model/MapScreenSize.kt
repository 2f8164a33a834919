/*
 * Carries the width, height and zoom sent with each map image request.
 */
package com.`is`.android.views.thematicmap.model

internal data class MapScreenSize(
	val width: Int,
	val height: Int,
	val zoom: Int,
)
