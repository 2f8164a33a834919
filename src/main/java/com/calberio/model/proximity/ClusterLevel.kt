/*
 * Pairs a filter type with two zoom ranges used for clustering.
 */
package com.calberio.model.proximity

import com.calberio.model.core.data.layouts.ProximityFilters

data class ClusterLevel(
    val type: ProximityFilters.Type,
    val smallRange: Pair<Int, Int>,
    val fullRange: Pair<Int, Int>,
) {
    /**
     * Takes the smaller first bound, so small (10, 14) and full (8, 16) give 8.
     */
    fun minZoomValue(): Int = minOf(smallRange.first, fullRange.first)
}
