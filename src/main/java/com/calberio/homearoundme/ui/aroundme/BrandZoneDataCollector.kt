/*
 * Passes only StoreResponse.Data items from an untyped flow on to a typed collector.
 */
package com.calberio.homearoundme.ui.aroundme

import com.dropbox.android.external.store4.StoreResponse

import kotlinx.coroutines.flow.FlowCollector

internal class BrandZoneDataCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is StoreResponse.Data<*>) {
            // Emits the whole Data wrapper, with an unchecked cast to T.
            collector.emit(value as T)
        }
    }
}
