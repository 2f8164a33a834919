package com.calberio.homearoundme.ui.aroundme

import com.calberio.feature.interop.homearoundme.model.AroundMeItem
import com.calberio.homearoundme.data.model.aroundme.map.MapItem
import com.calberio.log.Timber
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetworkManager

/**
 * This controller class will control the filters applied on the map
 */
class MapFilteringDefaultDelegate(private val appNetworkManager: AppNetworkManager) : MapFilteringDelegate {

    /**
     * The current filters applied
     */
    private var filters: List<ProximityFilters>? = null


    /**
     * The current Set Proximity
     */
    var proximityCategory: ProximityFilters? = null





    /**
     * Selects the parent category
     */
    override suspend fun setCategory(category: ProximityFilters.Category) {
        // Both filters and proximityCategory take the first layout matching the category; with no
        // match both become null and filtering is off.
        val proximities = appNetworkManager.network.layouts.proximities
        filters = proximities.firstOrNull { it.category == category }?.let {
            listOf(it)
        }
        proximityCategory = proximities.firstOrNull { category == it.category }
    }


    /**
     * Returns true when no filters are set or the item has no categories; false when filters exist
     * but none match the item's categories.
     */
    override fun isCategorySelected(item: MapItem): Boolean {
        val categories = item.categories
        /**
         * Items without categories are always shown
         */
        if (categories.isEmpty()) {
            return true
        }

        // A null filter list means nothing is filtered, so every item passes.
        val filtered = filters?.filter { filter ->
            item.categories.contains(filter.category)
        }?.let {
            if (it.isEmpty()) {
                // Filters are set but none cover this item's categories, so it is hidden.
                return false
            }
            it
        } ?: return true

        // The item is hidden as soon as any matching type rejects it; it is shown only if every
        // check passes.
        filtered.forEach { proximity ->
            when (val mapItem = item.type) {
                /**
                 * Items without a defined type are not shown
                 */
                null -> {
                    Timber.d("MapItem does not have a Defined Type, it will be not be filtered")
                    return false
                }
                /**
                 * Filter based on the types of the filter matching the item type
                 */
                else -> {

                    // Keeps only filter types of the item's own type class; other types do not
                    // affect this item.
                    val filtered = proximity.types.filterIsInstance(mapItem)
                    filtered.forEach {
                        /**
                         * We will not display that is not in the selected types.
                         */
                        if (!it.enabled) {
                            return false
                        }
                        val controllableWithModes = it as? ProximityFilters.Type.WithModes
                        val controllableModesWithMode = it as? ProximityFilters.Type.WithOperators
                        /**
                         * Here we filter with the available modes.
                         * This will remove unselected modes from the map
                         */
                        val filteredModes = controllableWithModes?.modes?.filter {
                            // A false value marks a deselected mode, so this list holds the modes
                            // to hide.
                            !it.value
                        }

                        if (filteredModes?.isNotEmpty() == true) {
                            // Check if filteredModes contains the mode of the current item
                            if ((item as? AroundMeItem.Modded)?.mode in filteredModes) {
                                return false
                            }
                        }
                        /**
                         * Here we filter with the available operators.
                         * This will remove unselected operator available from the map
                         */
                        val filteredOperators = controllableModesWithMode?.operators?.filter {
                            // Deselected operators are reduced to their ids to compare with the
                            // item's brand id.
                            !it.value
                        }?.let {
                            it.map {
                                it.key.id
                            }
                        }
                        if (filteredOperators?.isNotEmpty() == true) {
                            // Check if filteredOperators contains the brand id of the current item
                            if (item.brand?.id in filteredOperators) {
                                return false
                            }
                        }
                    }

                }
            }
        }

        return true
    }

    override fun setFilters(newFilters: List<ProximityFilters>?) {
        // Replaces any filters from setCategory; null turns filtering off.
        filters = newFilters
        Timber.d("Filters set : ")
        if (newFilters != null) {
            for (filter in newFilters) {
                Timber.d("-    $filter")
            }
        } else {
            Timber.d("None.")
        }
    }
}
