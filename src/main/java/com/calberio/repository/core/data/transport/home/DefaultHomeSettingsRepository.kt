/*
 * Reads the stored home cards as an ordered map from panel to enabled flag, and writes new card
 * states back through HomeSettingsDataSource. The map keeps the order in which the source emits
 * the rows. On write, the map's iteration order becomes each card's stored order index.
 */
package com.calberio.repository.core.data.transport.home

import com.calberio.model.core.data.layouts.HomePanelsV2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class DefaultHomeSettingsRepository(private val local: HomeSettingsDataSource) : HomeSettingsRepository {

    override fun getHomeCardsFlow(): Flow<LinkedHashMap<HomePanelsV2, Boolean>> =
        local.getHomeCardsAsFlow().map { it.run { toLinkedMap(it) } }

    // Cards whose id is not a known HomePanelsV2 value are skipped.
    private fun toLinkedMap(cards: List<HomeCard>): LinkedHashMap<HomePanelsV2, Boolean> =
        if (cards.isEmpty()) { linkedMapOf() }
        else { cards
            .mapNotNull { card -> runCatching { HomePanelsV2.valueOf(card.id) to card.enabled }.getOrNull() }
            .toMap(LinkedHashMap())
        }

    /**
     * For example, the entries {A=true, B=false} become the updates (A, true, 0) and (B, false,
     * 1).
     */
    override suspend fun updateState(cards: LinkedHashMap<String, Boolean>) =
        local.updateStates(cards.entries.mapIndexed { index, entry ->
            HomeSettingsDataSource.CardStateUpdate(entry.key, entry.value, index)
        })
}
