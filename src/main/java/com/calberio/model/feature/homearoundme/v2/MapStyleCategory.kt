/*
 * A named group of style choices, of which MapOptions reads only the STYLE group.
 */
package com.calberio.model.feature.homearoundme.v2

data class MapStyleCategory(
    val category: String,
    val styles: List<MapStyleOptions>,
)
