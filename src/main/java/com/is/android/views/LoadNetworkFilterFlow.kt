package com.`is`.android.views

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the upstream values that are [com.dropbox.android.external.store4.StoreResponse.Data].
 */
private class LoadNetworkFilterFlow(private val upstream: Flow<*>) : Flow<Any?> {

    /**
     * Each collection of this flow starts a new collection of the upstream flow.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect(
        LoadNetworkFilterCollector(collector)
    )
}
