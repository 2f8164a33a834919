package com.calberio.homearoundme.ui.aroundme

import com.calberio.homearoundme.data.model.aroundme.map.MapItem
import com.calberio.model.core.data.layouts.ProximityFilters

/**
 * This contains fun to know if filters are applied on the map
 */
interface MapFilteringDelegate {
    /**
     *
     * Is the category accepted on the map
     * @param mapItem The item on the map
     */
    fun isCategorySelected(mapItem: MapItem): Boolean

    /**
     * Null clears all filters so every item is shown.
     */
    fun setFilters(filters: List<ProximityFilters>?)

    /**
     * Suspends, so callers must call it from a coroutine.
     */
    suspend fun setCategory(category: ProximityFilters.Category)
}
