/*
 * Implements the interop delete-all use case by asking the place repository to drop its whole
 * local history.
 */
package com.calberio.search.domain

import com.calberio.feature.interop.search.DeleteAllSearchHistoryUseCase
import com.calberio.repository.searchplace.data.PlaceRepository

/**
 * Clears the whole local search history.
 */
class DefaultDeleteSearchHistoryUseCase(
    private val placeRepository: PlaceRepository,
) : DeleteAllSearchHistoryUseCase {

    override suspend operator fun invoke() {
        placeRepository.deleteLocalHistory()
    }
}
