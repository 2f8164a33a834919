package com.calberio.feature.interop.favorites

import com.calberio.core.utilities.result.Result

interface DeleteFavoritePlaceUseCase {
    /**
     * Deletes the favourite place of this id.
     */
    suspend operator fun invoke(id: String): Result<Any>
}
