package com.`is`.android.favorites.repository

import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.favorites.DeleteFavoritePlaceUseCase
import kotlin.coroutines.cancellation.CancellationException

class DeleteFavoritePlaceDefaultUseCase(
    private val favoriteRepository: FavoriteRepository
) : DeleteFavoritePlaceUseCase {
    /**
     * Exceptions from the repository, other than cancellation, never escape; success always carries Unit.
     */
    override suspend fun invoke(id: String): Result<Any> {
        return try {
            favoriteRepository.removeFavoritePlace(id)
            Result.Success(Unit)
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so a cancelled caller is not handed a Result.Error.
            if (throwable is CancellationException) throw throwable
            Result.Error(throwable)
        }
    }
}
