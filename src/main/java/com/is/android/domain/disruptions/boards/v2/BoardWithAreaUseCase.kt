/*
 * Builds the ordered list of disruption board items from line disruptions and disrupted areas. The
 * use case fetches the lines response once and the area disruptions once, then hands them to the
 * items builder. The builder produces favorite items, area items and per-mode line items, which
 * are concatenated in that order. Each helper makes a current pass first and a future pass second,
 * passing true or false to the builder. The whole flow runs inside catch, where bind() unwraps the
 * repository result.
 */
package com.`is`.android.domain.disruptions.boards.v2

import com.dropbox.android.external.store4.fresh
import com.calberio.core.R
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.catch
import com.calberio.instantbase.model.disruptions.DisruptionInfoId
import com.calberio.instantbase.model.line.Line
import com.calberio.log.Timber
import com.calberio.model.core.data.disruptions.DisruptedArea
import com.calberio.model.core.data.transport.Modes
import com.calberio.repository.core.data.transport.disruptions.DisruptionRepository
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.`is`.android.data.disruptions.boards.BoardDisruptionItem
import com.`is`.android.data.disruptions.boards.BoardsRepository
import com.`is`.android.domain.LinesWithDisruptionsResponse
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.sharedextensions.safeMapNotNull

class BoardWithAreaUseCase(
    private val boardLinesRepository: BoardsRepository,
    private val disruptionRepository: DisruptionRepository,
    private val disruptionsItemsBuilder: DisruptionsItemsBuilder,
) {
    /**
     * Gathers the disruption ids that lines reference in their current or future list, flattens
     * and deduplicates them, then keeps the response disruptions whose id is among them, in
     * response order. Example: line A lists ids 1 and 2, line B lists 2, giving ids [1, 2]. A
     * response disruption with id 3 that no line references is dropped. Lines with null
     * disruptions add nothing, through orEmpty.
     */
    private fun filterDisruptions(
        linesWithDisruption: LinesWithDisruptionsResponse,
        isCurrentDisruptions: Boolean,
    ) = linesWithDisruption.lines.safeMapNotNull { line ->
        val disruptions =
            if (isCurrentDisruptions) line.disruptions?.currents else line.disruptions?.futures
        disruptions.orEmpty().safeMapNotNull {
            // TODO REMOVE THIS CAST ON THE NEXT REFACTORING
            (it as DisruptionInfoId).id
        }
    }.flatten().distinct().let { idDisruptions ->
        // keep the response's disruptions (in their order) that are referenced by at least one line
        linesWithDisruption.disruptions.filter { disruption ->
            idDisruptions.any { it == disruption.id }
        }
    }

    /**
     * Area items for current disruptions come before those for future ones, both built from the
     * same area list.
     */
    private fun List<DisruptedArea>.toBoardItems(): List<BoardDisruptionItem> {
        val boardItems: MutableList<BoardDisruptionItem> = ArrayList()

        boardItems.addAll(disruptionsItemsBuilder.buildAreasItems(this, true))
        boardItems.addAll(disruptionsItemsBuilder.buildAreasItems(this, false))

        return boardItems
    }

    private fun LinesWithDisruptionsResponse.toDisruptedLinesItem(isCurrentDisruption: Boolean): List<BoardDisruptionItem> {
        val boardItems: MutableList<BoardDisruptionItem> = ArrayList()
        val disruptions = filterDisruptions(this, isCurrentDisruption)

        // Keeps only lines whose id appears in some filtered disruption's lines, so lines without
        // a disruption in this pass are left out.
        val lines = lines.filter { lineFilter ->
            disruptions.flatMap { it.lines }.any { it.id == lineFilter.id }
        }

        // The section header is added before the mode items whether or not any lines remain.
        boardItems.add(
            BoardDisruptionItem.Section(
                R.string.disruptions_board_lines_disrupted,
                isCurrentDisruption
            )
        )

        // Named arguments come first and the modes follow as trailing arguments, in the order
        // listed here.
        boardItems.addAll(
            disruptionsItemsBuilder.buildGenericModeItems(
                allLines = lines,
                disruptions = disruptions,
                isCurrent = isCurrentDisruption,
                Modes.TRAIN,
                Modes.RAPIDTRANSIT,
                Modes.LOCALTRAIN,
                Modes.METRO,
                Modes.FUNICULAR,
                Modes.RAILSHUTTLE,
                Modes.TRAM,
                Modes.BUS,
                Modes.AERIALLIFT,
                Modes.TOD,
            )
        )

        return boardItems
    }

    /**
     * The whole current block, header included, precedes the whole future block.
     */
    private fun LinesWithDisruptionsResponse.toDisruptedLinesItems(): MutableList<BoardDisruptionItem> {
        val boardItems: MutableList<BoardDisruptionItem> = ArrayList()

        boardItems.addAll(this.toDisruptedLinesItem(true))
        boardItems.addAll(this.toDisruptedLinesItem(false))

        return boardItems
    }

    /**
     * Current favorite items are built before future ones, each from the same response filtered by
     * filterDisruptions.
     */
    private suspend fun LinesWithDisruptionsResponse.toFavoriteBoardItems(
        coroutinesDispatcherProvider: CoroutinesDispatcherProvider,
    ): List<BoardDisruptionItem> {
        val boardItems: MutableList<BoardDisruptionItem> = ArrayList()

        val currentDisruptions = filterDisruptions(this, true)

        boardItems.addAll(
            disruptionsItemsBuilder.buildFavoriteItems(
                currentDisruptions,
                coroutinesDispatcherProvider,
                true
            )
        )

        val futurDisruptions = filterDisruptions(this, false)

        boardItems.addAll(
            disruptionsItemsBuilder.buildFavoriteItems(
                futurDisruptions,
                coroutinesDispatcherProvider,
                false
            )
        )

        return boardItems
    }

    /**
     * build board items from lines informations (see [toFavoriteBoardItems]),
     * then add area point disruption items (see [toBoardItems])
     * and add generic line items (see [toDisruptedLinesItems])
     */
    suspend operator fun invoke(coroutinesDispatcherProvider: CoroutinesDispatcherProvider) =
        catch {
            // The response is reused below for the generic line items, so it is fetched only once.
            val linesFavoriteDisruptions =
                boardLinesRepository.getBoardsLines(1).bind()

            val favoriteLinesBoardItem =
                linesFavoriteDisruptions.toFavoriteBoardItems(coroutinesDispatcherProvider)

            // Store's fresh fetches new data rather than serving a cached value.
            val disruptedAreaPoints =
                disruptionRepository.getBoardAreasDisruptions().fresh(Unit)

            val disruptionAreaItems = disruptedAreaPoints.toBoardItems()

            val disruptedLinesBoardItems = linesFavoriteDisruptions.toDisruptedLinesItems()

            // Items are returned with favorites first, then areas, then disrupted lines.
            return@catch favoriteLinesBoardItem + disruptionAreaItems + disruptedLinesBoardItems
        }
}
