/*
 * Pairs the items in the view with the map shapes drawn alongside them; both default to empty.
 */
package com.calberio.feature.interop.homearoundme.model

import com.calberio.model.proximity.Shape

data class AroundMeItemsComponent(
    val list: List<AroundMeItem> = emptyList(),
    val shapes: List<Shape> = emptyList()
)
