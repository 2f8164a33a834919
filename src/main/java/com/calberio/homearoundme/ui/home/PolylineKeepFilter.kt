/*
 * Predicate that is true only for polylines whose id is not in toKeepIds.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.maps.model.Polyline

internal class PolylineKeepFilter(private val toKeepIds: List<String>) : (Polyline) -> Boolean {
    override fun invoke(it: Polyline): Boolean =
        !toKeepIds.contains(it.id)
}
