/*
 * Pairs map items with shapes; both lists default to empty.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import com.calberio.model.proximity.Shape

data class ProximityMapItems(
    val mapItems: List<MapItem> = emptyList(),
    val shapes: List<Shape> = emptyList()
)
