/*
 * Merges the layout's home widgets with the user's saved card states. The layout is fetched once
 * per invoke, and each saved-state map emitted by the repository becomes a new HomeWidgets value.
 */
package com.calberio.homearoundme.domain.home

import com.calberio.model.core.data.layouts.LayoutItems.HomeWidgets
import com.calberio.repository.core.data.transport.home.HomeSettingsRepository
import com.calberio.repository.core.layouts.data.LayoutsRepository
import com.`is`.android.sharedextensions.get
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class GetHomeSettingsCardsUseCase(
    private val repo: HomeSettingsRepository,
    private val layoutRepository: LayoutsRepository
) {

    suspend operator fun invoke(): Flow<HomeWidgets> {
        // Any failure while fetching layouts becomes null, so the caller gets empty lists instead
        // of an exception.
        val layouts = runCatching { layoutRepository.getLayouts().get().homeWidgets }.getOrNull()
        layouts ?: return flowOf(HomeWidgets(emptyList(), emptyList()))

        return repo.getHomeCardsFlow().map { savedConf ->
            val live = layouts.live
            // A type missing from the saved map is enabled. Order follows the saved keys, and
            // unknown types get index -1, so they come first. For example, keys [B, A] with
            // defaults [A, B, C] give C, B, A.
            val defaults = layouts.defaults
                .map { it.copy(enabled = savedConf[it.type] ?: true) }
                .sortedBy { savedConf.keys.toList().indexOf(it.type) }

            HomeWidgets(live, defaults)
        }
    }
}
