/*
 * Wraps the recent-journey DAO so callers work with JourneyItem values: reads convert stored rows
 * with toJourneyItem and saves convert with toRecentJourneyDb. It holds no state of its own;
 * lookups and deletes by uuid pass the nullable id straight to the DAO, and the flow variant
 * re-maps each list the DAO emits.
 */
package com.calberio.repository.journey.data

import com.calberio.repository.journey.data.dao.RecentJourneyDao
import com.calberio.repository.journey.data.dao.toJourneyItem
import com.calberio.repository.journey.data.dao.toRecentJourneyDb
import com.calberio.repository.journey.data.model.JourneyItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class RecentJourneyDataSource(
    private val recentJourneyDao: RecentJourneyDao
) {
    suspend fun getRecentJourney(uuid: String?): JourneyItem? {
        return recentJourneyDao.selectByUUID(uuid)?.toJourneyItem()
    }

    suspend fun saveJourney(journey: JourneyItem?) {
        // A null journey is skipped, so no DAO call is made.
        journey?.let { recentJourneyDao.insert(it.toRecentJourneyDb()) }
    }

    suspend fun getRecentJourneys(): List<JourneyItem> {
        return recentJourneyDao.selectAll().map { recentJourneyDb ->
            recentJourneyDb.toJourneyItem()
        }
    }

    fun getRecentJourneysAsFlow(): Flow<List<JourneyItem>> {
        return recentJourneyDao.selectAllAsFlow().map { journeyFavoriteDbList ->
            journeyFavoriteDbList.map { it.toJourneyItem() }
        }
    }

    suspend fun deleteRecentJourney(uuid: String?) {
        recentJourneyDao.deleteRecentJourneyItemByUuid(uuid)
    }


    suspend fun deleteRecentJourneys() {
        recentJourneyDao.deleteRecentJourneys()
    }

}
