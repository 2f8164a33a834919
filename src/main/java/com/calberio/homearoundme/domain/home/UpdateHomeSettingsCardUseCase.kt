/*
 * Saves the order and enabled flags of the home cards from a settings list.
 */
package com.calberio.homearoundme.domain.home

import com.calberio.homearoundme.data.model.settings.SettingsHomeItem
import com.calberio.repository.core.data.transport.home.HomeSettingsRepository

class UpdateHomeSettingsCardUseCase(
    private val repo: HomeSettingsRepository
) {
    suspend operator fun invoke(list: List<SettingsHomeItem>) {
        // Dividers are dropped. toMap keeps the list order, and a repeated id keeps its last flag
        // at its first position.
        val homeCardsState = list.mapNotNull {
            when (it) {
                is SettingsHomeItem.Disabled -> it.id to false
                is SettingsHomeItem.Enabled -> it.id to true
                is SettingsHomeItem.Divider -> null
            }
        }.toMap()
        // The insertion order is kept here, and the settings reader sorts cards by it.
        repo.updateState(LinkedHashMap(homeCardsState))
    }
}
