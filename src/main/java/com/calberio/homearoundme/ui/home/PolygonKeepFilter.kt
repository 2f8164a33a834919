/*
 * Predicate that is true only for polygons whose id is not in toKeepIds.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.maps.model.Polygon

internal class PolygonKeepFilter(private val toKeepIds: List<String>) : (Polygon) -> Boolean {
    override fun invoke(it: Polygon): Boolean =
        !toKeepIds.contains(it.id)
}
