/*
 * Exposes only the rocket section of the layouts as a stream of Store responses. The repository's
 * store is asked for its cached layouts and a refresh, and each response is rewrapped around the
 * rocket part with its origin kept.
 */
package com.calberio.instantbase.rocket

import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import com.calberio.model.core.data.layouts.RocketItem
import com.calberio.repository.core.layouts.data.LayoutsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The rocket hub of the layouts: the cached layouts first, then the server's.
 */
class GetRocketListUseCase(private val layoutsRepository: LayoutsRepository) {

    /**
     * StoreRequest.cached with refresh = true emits the cached value first, if one exists, and
     * then fetches again from the network. Responses other than Data are rebuilt instead of cast,
     * because the value type changes to RocketItem. The when covers every StoreResponse kind, so
     * adding a kind upstream breaks compilation here rather than at run time.
     */
    operator fun invoke(): Flow<StoreResponse<RocketItem>> =
        layoutsRepository.getLayouts()
            .stream(StoreRequest.cached(Unit, refresh = true))
            .map { response ->
                when (response) {
                    is StoreResponse.Data -> StoreResponse.Data(response.value.rocket, response.origin)
                    is StoreResponse.Loading -> StoreResponse.Loading(response.origin)
                    is StoreResponse.NoNewData -> StoreResponse.NoNewData(response.origin)
                    is StoreResponse.Error.Exception -> StoreResponse.Error.Exception(response.error, response.origin)
                    is StoreResponse.Error.Message -> StoreResponse.Error.Message(response.message, response.origin)
                }
            }
}
