package com.`is`.android.domain.disruptions.boards.v2

import com.dropbox.android.external.store4.get
import com.calberio.repository.core.data.transport.disruptions.DisruptionRepository
import com.`is`.android.data.disruptions.boards.BoardDisruptionItem

/**
 * The disrupted sub-networks of one area of the board, current or future. The areas are read from
 * the store, which the board has just filled; an unknown area gives no items.
 */
class GetAreaSubnetworksUseCase(
    private val disruptionRepository: DisruptionRepository,
    private val disruptionsItemsBuilder: DisruptionsItemsBuilder,
) {

    suspend operator fun invoke(areaId: String, isCurrent: Boolean): List<BoardDisruptionItem> =
        disruptionRepository.getBoardAreasDisruptions().get(Unit)
            .firstOrNull { it.id == areaId }
            ?.let { disruptionsItemsBuilder.buildSubnetworkAreaItems(it, isCurrent) }
            ?: emptyList()
}
