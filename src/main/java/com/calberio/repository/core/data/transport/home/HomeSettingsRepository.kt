/*
 * Contract for reading card visibility as an ordered panel map and saving it back keyed by string
 * id.
 */
package com.calberio.repository.core.data.transport.home

import com.calberio.model.core.data.layouts.HomePanelsV2
import kotlinx.coroutines.flow.Flow

interface HomeSettingsRepository {
    fun getHomeCardsFlow(): Flow<LinkedHashMap<HomePanelsV2, Boolean>>
    suspend fun updateState(cards: LinkedHashMap<String, Boolean>)
}
