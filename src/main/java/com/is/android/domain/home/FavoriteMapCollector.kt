/*
 * Unwraps each Store response into its favourite list for the downstream collector. It relies on
 * requireData, so a response without data fails instead of being skipped.
 */
package com.`is`.android.domain.home

import com.dropbox.android.external.store4.StoreResponse
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace
import kotlinx.coroutines.flow.FlowCollector

class FavoriteMapCollector<T>(
    private val collector: FlowCollector<List<IFavoritePlace<Any>>>
) : FlowCollector<StoreResponse<out List<IFavoritePlace<Any>>>> {
    override suspend fun emit(value: StoreResponse<out  List<IFavoritePlace<Any>>>) {
        collector.emit(value.requireData())
    }
}
