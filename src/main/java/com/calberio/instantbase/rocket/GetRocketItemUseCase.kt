package com.calberio.instantbase.rocket

import com.dropbox.android.external.store4.StoreResponse
import com.calberio.model.core.data.layouts.RocketItem
import com.calberio.model.core.data.layouts.RocketService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * The card of one service in the hub, for one partner when partnerId is given; null while the hub
 * holds no such card. Only data answers are looked at: loading and errors emit nothing.
 */
class GetRocketItemUseCase(private val getRocketListUseCase: GetRocketListUseCase) {

    operator fun invoke(service: RocketService, partnerId: String?): Flow<RocketItem.Card?> =
        getRocketListUseCase()
            .mapNotNull { (it as? StoreResponse.Data)?.value }
            .map { rocket ->
                rocket.sections
                    .flatMap { section ->
                        when (section) {
                            is RocketItem.Section.Cards -> section.cards
                            is RocketItem.Section.Card -> listOf(section.card)
                            is RocketItem.Section.Embedded -> emptyList()
                        }
                    }
                    .filterIsInstance<RocketItem.Card>()
                    .firstOrNull { it.service == service && (partnerId == null || it.provider?.id == partnerId) }
            }
}
