/*
 * Builds the line disruption boards: it fetches lines with their disruptions from the repository,
 * splits the disruptions into current and future by the ids the lines reference, and picks out the
 * ones that touch the user's favorite lines. invoke passes repository errors through and, on
 * success, runs the private builder. The builder suspends on the main dispatcher until the
 * favorites have loaded. The factory then turns the current and future lists into adapter items,
 * in that order.
 */
package com.`is`.android.domain.disruptions.boards

import com.calberio.core.utilities.result.Result
import com.calberio.instantbase.model.disruptions.DisruptionInfoId
import com.calberio.log.Timber
import com.calberio.sdk.data.commons.Status
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.`is`.android.data.disruptions.boards.BoardsDisruptions
import com.`is`.android.data.disruptions.boards.BoardsRepository
import com.`is`.android.domain.LinesWithDisruptionsResponse
import com.`is`.android.favorites.domain.favorites.FavoritesManagerImpl
import com.`is`.android.sharedextensions.getNextValue
import com.`is`.android.sharedextensions.getOrLog
import com.`is`.android.sharedextensions.tryOrLog
import com.`is`.android.views.disruptions.states.factory.DisruptionsBoardStatesAdapterItemFactory
import kotlinx.coroutines.withContext

class BoardsLinesUseCase(private val repository: BoardsRepository, private val adapterItemFactory: DisruptionsBoardStatesAdapterItemFactory, private val favoritesManager: FavoritesManagerImpl) {

    private suspend fun getBoardsLinesDisruptions(dispatcher: CoroutinesDispatcherProvider, response: LinesWithDisruptionsResponse, disruptionsOnly: Int): BoardsDisruptions {
        return with(response) {

            // Collects ids from every line's current disruptions; a line for which tryOrLog yields
            // null is skipped, and distinct drops ids that several lines share.
            val currentLinesDisruptionsIds = lines.mapNotNull { line ->
                tryOrLog(line) {
                    line.disruptions?.currents?.mapNotNull { it.getOrLog(DisruptionInfoId::class) { id } }
                }
            }.flatten().distinct()
            val futureLinesDisruptionsIds = lines.mapNotNull { line ->
                tryOrLog(line) {
                    line.disruptions?.futures?.mapNotNull { it.getOrLog(DisruptionInfoId::class) { id } }
                }
            }.flatten().distinct()

            // Keeps only disruptions whose id some line lists, so a disruption listed as both
            // current and future lands in both lists.
            val currentLinesDisruptions = disruptions.filter { currentLinesDisruptionsIds.contains(it.id) }
            val futureLinesDisruptions = disruptions.filter { futureLinesDisruptionsIds.contains(it.id) }

            // Waits on the main dispatcher for the first favorite lines value that is no longer loading
            val favLines = withContext(dispatcher.main) {
                // Any status other than SUCCESS logs a warning and leaves favLines null.
                favoritesManager.getFavoriteLines().getNextValue { it != null && it.status != Status.LOADING }!!.let {
                    when (it.status) {
                        Status.SUCCESS -> it.data
                        else -> null.also { Timber.w(IllegalStateException()) }
                    }
                }
            }

            // A disruption counts as a favorite when any of its lines has an id among the
            // favorites; when favLines is null the comparison is false, so the list ends up empty.
            val favoriteLinesCurrentDisruptions = currentLinesDisruptions.filter { it.lines.any { disruptionLine -> favLines?.map { it.id }?.contains(disruptionLine.id) == true } }
            val favoriteLinesFutureDisruptions = futureLinesDisruptions.filter { it.lines.any { disruptionLine -> favLines?.map { it.id }?.contains(disruptionLine.id) == true } }

            // Only a disruptionsOnly of exactly 1 turns on disruptionOnly; 0 or 2 both give false.
            BoardsDisruptions(adapterItemFactory.getDisruptionsLines(lines, currentLinesDisruptions, favLines, favoriteLinesCurrentDisruptions, disruptionFilterCurrent = true, disruptionOnly = disruptionsOnly == 1), adapterItemFactory.getDisruptionsLines(lines, futureLinesDisruptions, favLines, favoriteLinesFutureDisruptions, disruptionFilterCurrent = false, disruptionOnly = disruptionsOnly == 1))
        }

    }

    /**
     * The same disruptionsOnly value goes to both the repository query and the builder; a
     * Result.Error is returned unchanged.
     */
    suspend operator fun invoke(dispatcher: CoroutinesDispatcherProvider, disruptionsOnly: Int): Result<BoardsDisruptions> =
            repository.getBoardsLines(disruptionsOnly).let { result ->
                when (result) {
                    is Result.Success -> Result.Success(getBoardsLinesDisruptions(dispatcher, result.data, disruptionsOnly) ?: BoardsDisruptions())
                    is Result.Error -> result
                }
            }
}
