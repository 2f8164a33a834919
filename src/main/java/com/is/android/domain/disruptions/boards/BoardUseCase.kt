/*
 * Builds the disruptions board from a repository response, splitting every line's disruptions into
 * a current list and a future list. The favorite lines are read from the favorites manager on the
 * main dispatcher, recorded as a user property through the tag manager, and used to request a
 * second set of disruptions for favorites only. Both sets go to the adapter item factory twice,
 * once for current and once for future disruptions, and the two item lists make up the returned
 * BoardsDisruptions. A failed board request is passed on as its error. A failed favorites read or
 * request only leaves the favorites parts null.
 */
package com.`is`.android.domain.disruptions.boards

import android.text.TextUtils
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.mixpanelcollector.tags.CommonUserProperties
import com.calberio.sdk.data.commons.Status
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.data.disruptions.boards.BoardsDisruptions
import com.`is`.android.data.disruptions.boards.BoardsRepository
import com.`is`.android.domain.LineTimeSortedLinesDisruptionsResponse
import com.`is`.android.domain.LinesDisruptionsResponse
import com.`is`.android.domain.disruptions.LineTimeSortedLinesDisruptions
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.favorites.domain.favorites.FavoritesManagerImpl
import com.`is`.android.favorites.repository.local.domain.IFavoriteLine
import com.`is`.android.sharedextensions.getNextValue
import com.`is`.android.views.disruptions.states.factory.DisruptionsBoardStatesAdapterItemFactory
import kotlinx.coroutines.withContext

class BoardUseCase(
    private val repository: BoardsRepository,
    private val adapterItemFactory: DisruptionsBoardStatesAdapterItemFactory,
    private val favoritesManager: FavoritesManagerImpl,
    private val tagManager: SDKTagManager,
) {

    /**
     * Repository errors are returned unchanged, so no favorites work happens when the board cannot
     * be loaded.
     */
    suspend operator fun invoke(dispatcher: CoroutinesDispatcherProvider): Result<BoardsDisruptions> =
        when (val result = repository.getBoard()) {
            is Result.Success -> Result.Success(getBoardDisruptions(dispatcher, result.data) ?: BoardsDisruptions())
            is Result.Error -> result
        }

    @Suppress("NestedBlockDepth")
    private suspend fun getBoardDisruptions(
        dispatcher: CoroutinesDispatcherProvider,
        response: LinesDisruptionsResponse,
    ): BoardsDisruptions? {
        val currentDisruptions = ArrayList<LinesDisruption>()
        val futureDisruptions = ArrayList<LinesDisruption>()
        // A null lines list leaves both lists empty rather than failing.
        response.lines?.forEach {
            currentDisruptions.addAll(it.currentDisruptions)
            futureDisruptions.addAll(it.futureDisruptions)
        }

        val favLines = withContext(dispatcher.main) {
            // The predicate skips null and LOADING values, which is what the `!!` relies on. A
            // value with any other status than SUCCESS is logged below and treated as no
            // favorites.
            val favoritesLines = favoritesManager
                .favoriteLines.getNextValue { return@getNextValue it != null && it.status != Status.LOADING }!!
            when (favoritesLines.status) {
                Status.SUCCESS -> {
                    favoritesLines.data
                }
                else -> {
                    Timber.w(IllegalStateException())
                    null
                }
            }
        }

        // Tagging happens only when favorites were read successfully. An empty favorites list
        // still updates the property, with an empty list.
        if (favLines != null) {
            tagLineSubscriptions(favLines.toList())
        }

        // Disruptions of the favorite lines, requested with their ids joined by "|"
        val favoritesResponse: LineTimeSortedLinesDisruptionsResponse? = favLines?.let { lines ->
            when (val result = repository.getFavoritesDisruptions(TextUtils.join("|", lines.map { it.id }))) {
                is Result.Success -> result.data
                is Result.Error -> null
            }
        }

        // A line whose currentDisruptions access throws is logged and dropped, and the rest are
        // flattened into one list. The whole value is null when there are no favorites or the
        // favorites request failed.
        val favoritesCurrentDisruptions = favoritesResponse?.disruptions?.mapNotNull {
            try {
                it.currentDisruptions
            } catch (cause: Exception) {
                Timber.w(
                    cause,
                    "Failed on origin mapping of ${LineTimeSortedLinesDisruptions::class.simpleName ?: "Unknown"}, the object: $it"
                )
                null
            }
        }?.flatten()

        val favoritesFutureDisruptions = favoritesResponse?.disruptions?.mapNotNull {
            try {
                it.futureDisruptions
            } catch (cause: Exception) {
                Timber.w(
                    cause,
                    "Failed on origin mapping of ${LineTimeSortedLinesDisruptions::class.simpleName ?: "Unknown"}, the object: $it"
                )
                null
            }
        }?.flatten()

        // The boolean is true for the current set and false for the future set. Both favLines and
        // the favorites lists may be null here.
        return BoardsDisruptions(
            adapterItemFactory.getAdapterItems(
                currentDisruptions,
                favLines,
                favoritesCurrentDisruptions,
                true,
            ),
            adapterItemFactory.getAdapterItems(
                futureDisruptions,
                favLines,
                favoritesFutureDisruptions,
                false,
            ),
        )
    }

    private fun tagLineSubscriptions(subscriptions: List<IFavoriteLine<Any>>) {
        val serializedList = subscriptions.map {
            // Absent names are dropped, so sName "T1" with lName "Airport" gives "T1 - Airport",
            // and with no lName gives just "T1".
            listOfNotNull(it.sName, it.lName).joinToString(" - ")
        }

        tagManager.updateUserProperties(mapOf(CommonUserProperties.LINE_SUBSCRPTIONS.value to serializedList)) {
            mixpanel()
            batch()
        }
    }
}
