/*
 * Streams recent places from the place repository as POI lists, using a Store request that emits
 * cached data first and then refreshes from the source.
 */
package com.calberio.search.domain

import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import com.calberio.feature.interop.search.GetSearchHistoryAsFlowUseCase
import com.calberio.model.search.data.toPoi
import com.calberio.repository.searchplace.data.PlaceRepository
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

internal class GetRecentItemsAsFlowUseCase(
    private val placeRepository: PlaceRepository,
) : GetSearchHistoryAsFlowUseCase {
    /**
     * Only Data responses pass the filter; one carrying no value maps to an empty list.
     */
    override fun invoke() = placeRepository.getRecentPlaces()
        .stream(StoreRequest.cached(Unit, refresh = true))
        .filter { it is StoreResponse.Data }
        .map { storeResponse -> storeResponse.dataOrNull()?.map { it.toPoi() } ?: emptyList() }
}
