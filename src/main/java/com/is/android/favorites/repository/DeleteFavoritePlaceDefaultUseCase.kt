package com.`is`.android.favorites.repository

import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.favorites.DeleteFavoritePlaceUseCase

class DeleteFavoritePlaceDefaultUseCase(
    private val favoriteRepository: FavoriteRepository
) : DeleteFavoritePlaceUseCase {
    /**
     * Exceptions from the repository never escape; success always carries Unit.
     */
    override suspend fun invoke(id: String): Result<Any> {
        return try {
            favoriteRepository.removeFavoritePlace(id)
            Result.Success(Unit)
        } catch (throwable: Throwable) {
            // This also catches cancellation, so a cancelled caller gets Result.Error instead of a
            // rethrow.
            Result.Error(throwable)
        }
    }
}
