/*
 * A map style paired with whether it is the selected one.
 */
package com.calberio.model.feature.homearoundme.v2

data class MapStyleOptions(
    val style: MapStyle,
    val enabled: Boolean,
)
