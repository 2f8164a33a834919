/*
 * Fetches the disruption board from the repository and turns it into one flat list of board items.
 * Any repository error is returned unchanged; on success the list is built in two blocks, first
 * with today set to true and then false, and each block puts favorite items before mode items.
 */
package com.`is`.android.domain.disruptions.boards.v2

import com.calberio.core.utilities.result.Result
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.`is`.android.data.disruptions.boards.BoardDisruptionItem
import com.`is`.android.data.disruptions.boards.BoardsRepository
import com.`is`.android.domain.LinesDisruptionsResponse
import com.`is`.android.domain.disruptions.TimeSortedLinesDisruptions

class BoardV2UseCase(
    private val repository: BoardsRepository,
    private val disruptionsItemsBuilder: DisruptionsItemsBuilder
) {

    private suspend fun getBoardDisruptions(
        coroutinesDispatcherProvider: CoroutinesDispatcherProvider,
        response: LinesDisruptionsResponse
    ): List<BoardDisruptionItem> {

        val items = mutableListOf<BoardDisruptionItem>()
        // Null lines count as an empty list; both blocks read the same lines and differ only in
        // the today flag.
        items.addAll(buildItem(response.lines ?: emptyList(), coroutinesDispatcherProvider, true))
        items.addAll(buildItem(response.lines ?: emptyList(), coroutinesDispatcherProvider, false))
        return items
    }

    private suspend fun buildItem(
        lines: List<TimeSortedLinesDisruptions>,
        coroutinesDispatcherProvider: CoroutinesDispatcherProvider,
        today: Boolean
    ): List<BoardDisruptionItem> {
        val items = mutableListOf<BoardDisruptionItem>()
        // Favorite items do not take the lines; only the mode items below use them.
        items.addAll(disruptionsItemsBuilder.buildBoardFavoriteItems(coroutinesDispatcherProvider, today))
        items.addAll(disruptionsItemsBuilder.buildBoardModesItems(lines, today))
        return items
    }

    suspend operator fun invoke(
        coroutinesDispatcherProvider: CoroutinesDispatcherProvider
    ): Result<List<BoardDisruptionItem>> {

        val required = repository.getBoard()
        // An error from the repository is passed on as it is
        if (required is Result.Error) {
            return required
        }
        // This point is reached only when the result is not an Error, and the cast expects a
        // Success.
        val response = (required as Result.Success).data
        return Result.Success(getBoardDisruptions(coroutinesDispatcherProvider, response))
    }
}
