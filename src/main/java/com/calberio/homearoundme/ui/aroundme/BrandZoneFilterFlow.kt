/*
 * Wraps an untyped flow so that its collectors receive only StoreResponse.Data items, filtered by
 * BrandZoneDataCollector.
 */
package com.calberio.homearoundme.ui.aroundme

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class BrandZoneFilterFlow<T>(private val flow: Flow<Any?>) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(BrandZoneDataCollector(collector))
    }
}
