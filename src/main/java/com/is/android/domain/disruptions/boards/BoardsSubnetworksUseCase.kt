/*
 * Builds the sub-network board as two lists, current and future, from one sub-networks response
 * and the user's favourite lines. invoke fetches the response, and an error is returned unchanged.
 * On success the favourite lines are read on the main dispatcher and their disruptions are
 * requested in one call. The response, the lines and the flattened favourite disruptions for each
 * period are then handed to the adapter item factory. A failed favourites request only drops the
 * favourite disruptions.
 */
package com.`is`.android.domain.disruptions.boards

import android.text.TextUtils
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.sdk.data.commons.Status
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.`is`.android.data.disruptions.boards.BoardsDisruptions
import com.`is`.android.data.disruptions.boards.BoardsRepository
import com.`is`.android.domain.SubNetworksLinesDisruptionsRawResponse
import com.`is`.android.favorites.domain.favorites.FavoritesManagerImpl
import com.`is`.android.sharedextensions.getNextValue
import com.`is`.android.views.disruptions.states.factory.DisruptionsSubNetworkBoardStatesAdapterItemFactory
import kotlinx.coroutines.withContext

/**
 * The board by sub-network: favourite lines with their disruptions first, then the disrupted
 * sub-networks, for current and future disruptions.
 */
class BoardsSubnetworksUseCase(
    private val repository: BoardsRepository,
    private val adapterItemFactory: DisruptionsSubNetworkBoardStatesAdapterItemFactory,
    private val favoritesManager: FavoritesManagerImpl,
) {

    suspend operator fun invoke(dispatcher: CoroutinesDispatcherProvider): Result<BoardsDisruptions> =
        when (val result = repository.getBoardsSubnetworks()) {
            is Result.Success -> Result.Success(getBoardsSubnetworksDisruptions(dispatcher, result.data))
            is Result.Error -> result
        }

    private suspend fun getBoardsSubnetworksDisruptions(
        dispatcher: CoroutinesDispatcherProvider,
        response: SubNetworksLinesDisruptionsRawResponse,
    ): BoardsDisruptions {
        // Read on the main dispatcher; withContext returns to the caller's dispatcher once the
        // lines are known.
        val favLines = withContext(dispatcher.main) {
            // The predicate accepts only a non-null, non-loading value, which the !! relies on;
            // any status other than SUCCESS logs an IllegalStateException as a warning and
            // continues without favourite lines.
            favoritesManager.favoriteLines.getNextValue { it != null && it.status != Status.LOADING }!!.let {
                when (it.status) {
                    Status.SUCCESS -> it.data
                    else -> null.also { Timber.w(IllegalStateException()) }
                }
            }
        }

        // Null or empty favourites skip the request; otherwise the ids are joined with "|", so
        // lines A and B give "A|B". An error yields null, and the board is still built.
        val favoritesResponse = favLines?.takeIf { it.isNotEmpty() }?.let { lines ->
            when (val result = repository.getFavoritesDisruptions(TextUtils.join("|", lines.map { it.id }))) {
                is Result.Success -> result.data
                is Result.Error -> null
            }
        }

        // Entries without a list are dropped by mapNotNull before the rest are flattened into one
        // list for the period.
        val favoritesCurrentDisruptions = favoritesResponse?.disruptions?.mapNotNull { it.currentDisruptions }?.flatten()
        val favoritesFutureDisruptions = favoritesResponse?.disruptions?.mapNotNull { it.futureDisruptions }?.flatten()

        // The same response and lines feed both lists; the boolean selects current (true) or
        // future (false) items.
        return BoardsDisruptions(
            adapterItemFactory.getAdapterItems(response, favLines?.toList(), favoritesCurrentDisruptions, true),
            adapterItemFactory.getAdapterItems(response, favLines?.toList(), favoritesFutureDisruptions, false),
        )
    }
}
