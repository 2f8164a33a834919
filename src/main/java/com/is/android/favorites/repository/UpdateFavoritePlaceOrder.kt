/*
 * Moves a favorite place by a non-zero direction after closing gaps in the stored order, then
 * emits a Moved event. Any failure is logged and returned as Result.Error; success yields
 * Result.Success(Unit).
 */
package com.`is`.android.favorites.repository

import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber

internal suspend fun DefaultFavoriteRepository.runUpdateFavoritePlaceOrder(
    direction: Int,
    id: String
) = runCatching {
    check(direction != 0) { "Direction 0 is ambiguous" }
    localDataSource.favoritePlaceDao().ensureThereAreNoGapsInFavoriteOrder()
    localDataSource.favoritePlaceDao().reorder(id = id, direction = direction)
}.run {
    onSuccess { _favoritePlaceEvents.tryEmit(FavoritePlaceEvent.Moved(id, direction)) }
            .onFailure { Timber.d(it) }
            .fold(
                onSuccess = { Result.Success(Unit) },
                onFailure = { Result.Error(it) }
            )
}
