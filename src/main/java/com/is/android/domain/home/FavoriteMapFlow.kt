/*
 * Turns a Store response flow into a flow of plain favourite lists by collecting it through
 * FavoriteMapCollector. Putting FavoriteFilterFlow upstream keeps non-Data responses away from
 * requireData.
 */
package com.`is`.android.domain.home

import com.dropbox.android.external.store4.StoreResponse
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FavoriteMapFlow(
    private val source: Flow<StoreResponse<out List<IFavoritePlace<Any>>>>
) : Flow<List<IFavoritePlace<Any>>> {
    override suspend fun collect(collector: FlowCollector<List<IFavoritePlace<Any>>>) {
        source.collect(FavoriteMapCollector<Any>(collector))
    }
}
