/*
 * Returns recent places from the place repository as POIs in one suspending call.
 */
package com.calberio.search.domain

import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.search.GetSearchHistoryUseCase
import com.calberio.model.search.data.toPoi
import com.calberio.repository.searchplace.data.PlaceRepository

class GetRecentItemsLocalUseCase(
    private val placeRepository: PlaceRepository,
) : GetSearchHistoryUseCase {
    /**
     * Any result other than Success yields an empty list, so a failure looks the same as having no
     * history.
     */
    override suspend fun invoke() =
        when (val response = placeRepository.getRecentPlaceItems()) {
            is Result.Success -> response.data.map { it.toPoi() }
            else -> emptyList()
        }
}
