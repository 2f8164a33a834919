/*
 * Groups a category label with its selectable map layer options.
 */
package com.calberio.model.feature.homearoundme.v2

data class LayerCategory(
    val category: String,
    val types: List<MapLayerOptions>,
)
