/*
 * Turns one lines-with-disruptions response into a single list: the current block followed by the
 * future block. invoke passes disruptionsOnly to the repository and filters the lines again when
 * it is 1. For each period, toItems collects the disruption ids the lines reference and keeps only
 * those disruptions. It then emits favourite items, a section header and per-mode items, in that
 * order.
 */
package com.`is`.android.domain.disruptions.boards.v2

import com.calberio.core.R
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.transport.Modes
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.`is`.android.data.disruptions.boards.BoardDisruptionItem
import com.`is`.android.data.disruptions.boards.BoardsRepository
import com.`is`.android.domain.LinesWithDisruptionsResponse

/**
 * The board by line: for current then future disruptions, the favourite lines, then the lines of
 * every mode under one section. With disruptionsOnly at 1 only the disrupted lines are listed.
 */
class BoardsLinesV2UseCase(
    private val repository: BoardsRepository,
    private val disruptionsItemsBuilder: DisruptionsItemsBuilder,
) {

    suspend operator fun invoke(
        coroutinesDispatcherProvider: CoroutinesDispatcherProvider,
        disruptionsOnly: Int,
    ): Result<List<BoardDisruptionItem>> =
        when (val result = repository.getBoardsLines(disruptionsOnly)) {
            is Result.Success -> Result.Success(
                result.data.toItems(coroutinesDispatcherProvider, true, disruptionsOnly == 1) +
                    result.data.toItems(coroutinesDispatcherProvider, false, disruptionsOnly == 1)
            )
            is Result.Error -> result
        }

    private suspend fun LinesWithDisruptionsResponse.toItems(
        coroutinesDispatcherProvider: CoroutinesDispatcherProvider,
        isCurrent: Boolean,
        disruptedOnly: Boolean,
    ): List<BoardDisruptionItem> {
        // Disruptions referenced by at least one line, for the period asked
        val ids = lines.flatMap { line ->
            (if (isCurrent) line.disruptions?.currents else line.disruptions?.futures).orEmpty()
                .map { it.id }
        }.distinct()
        // Disruptions that no line references for this period are dropped, so a future-only
        // disruption never reaches the current block.
        val periodDisruptions = disruptions.filter { ids.contains(it.id) }

        val displayedLines = if (disruptedOnly) {
            // A line stays if any kept disruption lists its id; a line whose only disruption is
            // future is left out of the current block.
            lines.filter { line -> periodDisruptions.flatMap { it.lines }.any { it.id == line.id } }
        } else {
            lines
        }

        val items = mutableListOf<BoardDisruptionItem>()
        items.addAll(disruptionsItemsBuilder.buildFavoriteItems(periodDisruptions, coroutinesDispatcherProvider, isCurrent))
        // The header text shows which filter applies; isCurrent ties the header to its block.
        items.add(
            BoardDisruptionItem.Section(
                if (disruptedOnly) R.string.disruptions_board_lines_disrupted else R.string.disruptions_board_lines_all,
                isCurrent,
            )
        )
        // Only these ten modes are passed, in this order; how their items are grouped is decided
        // by buildGenericModeItems.
        items.addAll(
            disruptionsItemsBuilder.buildGenericModeItems(
                displayedLines,
                periodDisruptions,
                isCurrent,
                Modes.TRAIN, Modes.RAPIDTRANSIT, Modes.LOCALTRAIN,
                Modes.METRO, Modes.FUNICULAR, Modes.RAILSHUTTLE,
                Modes.TRAM,
                Modes.BUS,
                Modes.AERIALLIFT,
                Modes.TOD,
            )
        )
        return items
    }
}
