/*
 * Wraps the favorite-journey DAO so callers work with JourneyItem instead of stored rows,
 * converting rows on every read and converting back on save. Each item carries an order field:
 * saving either keeps it or assigns it, and move leaves reordering to the DAO.
 */
package com.calberio.repository.journey.data

import com.calberio.repository.journey.data.dao.FavoriteJourneyDao
import com.calberio.repository.journey.data.dao.toFavoriteJourneyDb
import com.calberio.repository.journey.data.dao.toJourneyItem
import com.calberio.repository.journey.data.model.JourneyItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FavoriteJourneyDataSource(
    private val favoriteJourneyDao: FavoriteJourneyDao,
) {

    suspend fun deleteAll() {
        favoriteJourneyDao.deleteAll()
    }

    suspend fun deleteFavoriteJourney(uuid: String) {
        favoriteJourneyDao.deleteFavoriteJourneyItemByUuid(uuid)
    }

    suspend fun getAllFavoriteJourney(): List<JourneyItem> {
        return favoriteJourneyDao.selectAll().map { it.toJourneyItem() }
    }

    fun getAllFavoriteJourneyAsFlow(): Flow<List<JourneyItem>> {
        // Each list the DAO emits is converted again, so subscribers receive a new JourneyItem
        // list on every emission.
        return favoriteJourneyDao.selectAllAsFlow().map { favoriteJourneys ->
            favoriteJourneys.map { it.toJourneyItem() }
        }
    }

    suspend fun getFavoriteJourney(uuid: String): JourneyItem? {
        // Returns null when no row has that uuid.
        return favoriteJourneyDao.selectByUUID(uuid)?.toJourneyItem()
    }

    suspend fun move(uuid: String, fromPosition: Int, toPosition: Int) {
        favoriteJourneyDao.swap(toPosition, fromPosition)
    }

    /**
     * For example, if the stored orders are 0 to 4, a new item gets order 5, and an empty table
     * gives order 0.
     */
    suspend fun saveJourney(item: JourneyItem) {
        // Keep the stored order of an existing favorite, otherwise append it after the last one
        val saveItem = favoriteJourneyDao.selectByUUID(item.uuid)?.let { item.copy(order = it.order) }
            ?: item.copy(order = favoriteJourneyDao.findMaximumOrder()?.let { it + 1 } ?: 0)

        favoriteJourneyDao.insert(saveItem.toFavoriteJourneyDb())
    }

    suspend fun updateJourney(item: JourneyItem) {
        // Only uuid and journey reach the DAO, so the item's other fields, such as order, are not
        // passed on.
        favoriteJourneyDao.updateJourney(item.uuid, item.journey)
    }
}
