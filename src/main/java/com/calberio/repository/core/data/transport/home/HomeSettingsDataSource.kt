/*
 * Passes card reads straight from the DAO and writes batches of card state updates.
 */
package com.calberio.repository.core.data.transport.home

import androidx.room.withTransaction
import com.calberio.repository.core.data.transport.TransportDatabase
import kotlinx.coroutines.flow.Flow

internal class HomeSettingsDataSource(private val homeDao: HomeSettingsDao, private val database: TransportDatabase) {
    fun getHomeCardsAsFlow(): Flow<List<HomeCard>> = homeDao.getHomeCardsAsFlow()

    /**
     * Running every insert inside one Room transaction means a failure partway through rolls back
     * the whole batch. Ids missing from the list keep their current rows.
     */
    suspend fun updateStates(items: List<CardStateUpdate>) = database.withTransaction {
        items.forEach { update ->
            homeDao.insert(HomeCard(update.id, update.enabled, update.order))
        }
    }

    data class CardStateUpdate(
        val id: String,
        val enabled: Boolean,
        val order: Int
    )
}
