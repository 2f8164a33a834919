/*
 * Keeps the active banners in a StateFlow that starts empty and lives only in memory. Dismissed
 * ids are persisted through the DAO. Every insert and dismissal consults or updates them, so a
 * dismissed banner stays hidden after later fetches.
 */
package com.calberio.repository.core.data.transport.banners

import com.calberio.model.core.data.transport.Banner
import com.calberio.repository.core.data.transport.TransportDatabase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class LocalBannerDataSource(private val database: TransportDatabase) {

    private val banners = MutableStateFlow(listOf<Banner>())

    fun clear() {
        banners.value = listOf()
    }

    suspend fun dismiss(bannerId: String) {
        withContext(Dispatchers.IO) {
            database.ignoredBannersDao().insert(IgnoredBanner(id = bannerId))
            // Dismissed items are removed from the flow at once, so observers update without
            // waiting for a refetch.
            banners.value = banners.value.filter { it.id != bannerId }
        }
    }

    val activeBanners: Flow<List<Banner>> get() = banners

    suspend fun insert(items: List<Banner>) {
        withContext(Dispatchers.IO) {
            // Ignored ids are reread on each insert, which covers dismissals made since the
            // previous fetch.
            val ignored = database.ignoredBannersDao().getIgnored()
            banners.value = items.filter { ignored.contains(it.id).not() }
        }
    }
}
