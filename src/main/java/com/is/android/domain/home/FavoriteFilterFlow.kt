/*
 * Wraps a Store response flow so that each emission passes through FavoriteFilterCollector,
 * keeping only Data responses. Nothing runs until collect is called, and each collect re-collects
 * the source.
 */
package com.`is`.android.domain.home

import com.dropbox.android.external.store4.StoreResponse
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FavoriteFilterFlow(
    private val source: Flow<StoreResponse<out List<IFavoritePlace<Any>>>>
) : Flow<StoreResponse<out List<IFavoritePlace<Any>>>> {
    override suspend fun collect(collector: FlowCollector<StoreResponse<out List<IFavoritePlace<Any>>>>) {
        source.collect(FavoriteFilterCollector<Any>(collector))
    }
}
