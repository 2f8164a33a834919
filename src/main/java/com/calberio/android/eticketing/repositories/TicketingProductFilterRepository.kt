/*
 * Keeps product filter selections either in memory for the session or in the local datasource,
 * chosen by the fromLocal flag on each call. Only toggle filters are kept, so other filter kinds
 * in a saved map are dropped. Local storage flattens the groups into entities tagged with their
 * group key and regroups them by field when read.
 */
package com.calberio.android.eticketing.repositories

import com.calberio.android.eticketing.data.ProductsFilter
import com.calberio.android.eticketing.data.entity.ToggleFilterEntity
import com.calberio.android.eticketing.data.entity.toToggleFilter
import com.calberio.android.eticketing.data.entity.toToggleFilterEntity
import com.calberio.android.eticketing.datasource.TicketingProductFilterLocalDatasource

class TicketingProductFilterRepository(
    private val local: TicketingProductFilterLocalDatasource,
) {
    /**
     * Session copy, keyed by group and replaced as a whole on each session save.
     */
    private val toggleFilters: MutableMap<String, MutableList<ProductsFilter.Toggle>> =
        mutableMapOf()

    private fun getTogglesFilters(filterMap: Map<String, List<ProductsFilter>>): Map<String, MutableList<ProductsFilter.Toggle>> {
        return filterMap.mapValues { (_, filters) ->
            filters.filterIsInstance<ProductsFilter.Toggle>().toMutableList()
        }
    }

    private suspend fun retrieveLocalProductsFilters(): Map<String, List<ProductsFilter>> {
        // Entities sharing a field become one group, in the order they are returned.
        return local.findAllToggleFilters()
            .groupBy(
                ToggleFilterEntity::field,
                ToggleFilterEntity::toToggleFilter
            )
    }

    /**
     * Returns the live map itself, so later session saves show through a map returned earlier.
     */
    private fun retrieveSessionProductsFilters(): Map<String, List<ProductsFilter>> =
        toggleFilters

    private suspend fun saveLocalProductFilters(filterMap: Map<String, List<ProductsFilter>>) {
        val filters = getTogglesFilters(filterMap)
            .flatMap { (groupId, filters) ->
                filters.map { filter -> filter.toToggleFilterEntity(groupId) }
            }
        local.saveAllToggleFilters(filters)
    }

    private fun saveSessionProductFilters(filterMap: Map<String, List<ProductsFilter>>) {
        toggleFilters.apply {
            // Clearing first drops groups missing from the new map instead of merging them.
            clear()
            putAll(getTogglesFilters(filterMap))
        }
    }

    suspend fun retrieveProductsFilters(fromLocal: Boolean): Map<String, List<ProductsFilter>> {
        return when (fromLocal) {
            true -> retrieveLocalProductsFilters()
            else -> retrieveSessionProductsFilters()
        }
    }

    suspend fun saveProductsFilters(
        filters: Map<String, List<ProductsFilter>>,
        fromLocal: Boolean,
    ) = when (fromLocal) {
        true -> saveLocalProductFilters(filters)
        else -> saveSessionProductFilters(filters)
    }
}
