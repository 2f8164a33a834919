/*
 * Builds the sub-network board as one list holding a current block and then a future block. Each
 * block starts with favourite items, which the builder makes on its own without this response.
 * Then comes a section counting disrupted sub-networks against all of them, followed by one item
 * per sub-network disrupted in that period. Each item carries the sub-network's time-sorted
 * disruptions and the category and criticity of its top-priority disruption.
 */
package com.`is`.android.domain.disruptions.boards.v2

import com.calberio.core.R
import com.calberio.instantbase.model.disruptions.getPriority
import com.calberio.core.utilities.result.Result
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.`is`.android.data.disruptions.boards.BoardDisruptionItem
import com.`is`.android.data.disruptions.boards.BoardsRepository
import com.`is`.android.domain.SubNetworksLinesDisruptionsRawResponse

/**
 * The board by sub-network: for current then future disruptions, the favourite lines, then a
 * section with the disrupted sub-networks among all of them, then one item per disrupted
 * sub-network.
 */
class BoardsSubnetworksV2UseCase(
    private val repository: BoardsRepository,
    private val disruptionsItemsBuilder: DisruptionsItemsBuilder,
) {

    suspend operator fun invoke(
        coroutinesDispatcherProvider: CoroutinesDispatcherProvider
    ): Result<List<BoardDisruptionItem>> =
        when (val result = repository.getBoardsSubnetworks()) {
            is Result.Success -> Result.Success(
                buildItems(result.data, coroutinesDispatcherProvider, true) +
                    buildItems(result.data, coroutinesDispatcherProvider, false)
            )
            is Result.Error -> result
        }

    private suspend fun buildItems(
        response: SubNetworksLinesDisruptionsRawResponse,
        coroutinesDispatcherProvider: CoroutinesDispatcherProvider,
        isCurrent: Boolean,
    ): List<BoardDisruptionItem> {
        val items = mutableListOf<BoardDisruptionItem>()
        items.addAll(disruptionsItemsBuilder.buildBoardFavoriteItems(coroutinesDispatcherProvider, isCurrent))

        val subNetworks = response.getSubNetworksWithDisruption(isCurrent)
        items.add(
            BoardDisruptionItem.Section(
                R.string.disruptions_states_subnetwork_section_title,
                isCurrent,
                additionalText = "${response.getSubNetworksWithDisruptionCount(isCurrent)}/${response.subNetworks.size}",
            )
        )
        items.addAll(subNetworks.map { subNetwork ->
            val timeSorted = response.getTimeSortedDisruptionsForSubNetwork(subNetwork)
            // Picks the disruption with the highest getPriority in the period; on a tie
            // maxByOrNull keeps the first in list order.
            val disruption = (if (isCurrent) timeSorted.currentDisruptions else timeSorted.futureDisruptions)
                .maxByOrNull { it.getPriority() }
            BoardDisruptionItem.SubnetworkDisruptions(
                subnetworkId = subNetwork.id,
                name = subNetwork.name,
                category = disruption?.category ?: "",
                criticity = disruption?.criticity ?: "",
                timeSorted = timeSorted,
                isCurrent = isCurrent,
            )
        })
        return items
    }
}
