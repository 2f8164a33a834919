/*
 * Wraps a downstream collector and forwards only StoreResponse.Data values unchanged; any other
 * value, including null, is dropped.
 */
package com.`is`.android.views

import com.dropbox.android.external.store4.StoreResponse

import kotlinx.coroutines.flow.FlowCollector

internal class LoadNetworkFilterCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) = when (value) {
        is StoreResponse.Data<*> -> downstream.emit(value)
        else -> {
            // Nothing to do here.
        }
    }
}
