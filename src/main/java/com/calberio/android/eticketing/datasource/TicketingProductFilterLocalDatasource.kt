/*
 * Stores and reads toggle filters through ProductFilterDao, running each DAO call on the IO
 * dispatcher so callers can invoke these methods from any coroutine context.
 */
package com.calberio.android.eticketing.datasource

import com.calberio.android.eticketing.data.dao.ProductFilterDao
import com.calberio.android.eticketing.data.entity.ToggleFilterEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Datasource to save & find Product Filters
 */
class TicketingProductFilterLocalDatasource(private val productFilterDao: ProductFilterDao) {

    suspend fun findAllToggleFilters(): List<ToggleFilterEntity> = withContext(Dispatchers.IO) {
        productFilterDao.findAllToggleFilters()
    }

    suspend fun saveAllToggleFilters(productFilters: List<ToggleFilterEntity>): Unit = withContext(Dispatchers.IO) {
        // Saving replaces rather than merges: all stored toggle filters are deleted first, so
        // passing an empty list clears them.
        productFilterDao.deleteAllToggleFilters()
        productFilterDao.saveAllToggleFilters(productFilters)
    }
}
