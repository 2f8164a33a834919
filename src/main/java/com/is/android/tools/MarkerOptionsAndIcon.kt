package com.`is`.android.tools

import com.calberio.maps.model.MarkerOptions

/**
 * Holds the base [MarkerOptions] and optionally a remote icon URL.
 */
data class MarkerOptionsAndIcon @JvmOverloads constructor(
    val markerOptions: MarkerOptions,
    val markerIconUrl: String? = null
)
