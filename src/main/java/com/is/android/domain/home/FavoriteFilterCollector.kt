/*
 * Passes on only Data Store responses, so downstream collectors see loaded favourite lists. Every
 * other response state is dropped silently, not forwarded.
 */
package com.`is`.android.domain.home

import com.dropbox.android.external.store4.StoreResponse
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace
import kotlinx.coroutines.flow.FlowCollector

class FavoriteFilterCollector<T>(
    private val collector: FlowCollector<StoreResponse<out List<IFavoritePlace<Any>>>>
) : FlowCollector<StoreResponse<out List<IFavoritePlace<Any>>>> {
    override suspend fun emit(value: StoreResponse<out List<IFavoritePlace<Any>>>) {
        when (value) {
            is StoreResponse.Data -> {
                collector.emit(value)
            }
            else -> Unit
        }
    }
}
