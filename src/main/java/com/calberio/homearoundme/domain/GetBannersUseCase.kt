/*
 * Streams transport banners for the current network from the banners Store and reshapes only Data
 * responses, passing Loading, Error and NoNewData through as they are. Each Data list first loses
 * its empty banners and is then sorted by position, so the sort only sees the banners that were
 * kept.
 */
package com.calberio.homearoundme.domain

import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.transport.Banner
import com.calberio.repository.core.data.transport.banners.BannersRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetBannersUseCase(
    private val bannersRepository: BannersRepository,
    private val appNetworkManager: AppNetworkManager,
) {

    /**
     * A banner counts as empty only when description, title and picto are all null or empty; any
     * one non-empty field keeps it.
     */
    private fun Banner.isEmpty(): Boolean = description.isNullOrEmpty() && title.isNullOrEmpty() &&  picto.isNullOrEmpty()

    private fun Flow<StoreResponse<List<Banner>>>.removeEmptyBanners(
    ): Flow<StoreResponse<List<Banner>>> = map {
        when (it) {
            is StoreResponse.Loading,
            is StoreResponse.Error,
            is StoreResponse.NoNewData -> it

            is StoreResponse.Data -> {
                it.copy(
                    value = it.value.filterNot { banner ->
                        banner.isEmpty()
                    }
                )
            }
        }
    }

    private fun Flow<StoreResponse<List<Banner>>>.sortByPosition(
    ): Flow<StoreResponse<List<Banner>>> = map {
        when (it) {
            is StoreResponse.Loading,
            is StoreResponse.Error,
            is StoreResponse.NoNewData -> it

            is StoreResponse.Data -> {
                // sortedBy is stable, so banners sharing a position keep their filtered order.
                it.copy(
                    value = it.value.sortedBy { banner ->
                        banner.position
                    }
                )
            }
        }
    }

    /**
     * The Store key is the network id read when this is called, and refresh is true, so cached
     * banners are followed by a fresh fetch.
     */
    fun asStream(): Flow<StoreResponse<List<Banner>>> =
        bannersRepository.banners
            .stream(StoreRequest.cached(appNetworkManager.network.id, true))
            .removeEmptyBanners()
            .sortByPosition()
}
