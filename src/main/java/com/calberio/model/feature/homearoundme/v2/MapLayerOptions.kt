/*
 * One layer choice, where layer and operator may be null and enabled marks the selection.
 */
package com.calberio.model.feature.homearoundme.v2

data class MapLayerOptions(
    val layer: MapLayer?,
    val operator: String?,
    val enabled: Boolean,
)
