package com.calberio.search.domain

import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.search.DeleteSearchHistoryUseCase
import com.calberio.repository.searchplace.data.PlaceRepository

/**
 * Removes one entry of the local search history by its id.
 */
class DeleteSearchItemByIdLocalUseCase(
    private val placeRepository: PlaceRepository,
) : DeleteSearchHistoryUseCase {

    override suspend operator fun invoke(id: String): Result<Unit> =
        placeRepository.deleteSearchItemById(id)
}
