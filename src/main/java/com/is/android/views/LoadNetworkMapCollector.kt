/*
 * Emits each StoreResponse.Data's inner value downstream; any non-Data value, null included, fails
 * the cast.
 */
package com.`is`.android.views

import com.dropbox.android.external.store4.StoreResponse

import kotlinx.coroutines.flow.FlowCollector

internal class LoadNetworkMapCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) = downstream.emit((value as StoreResponse.Data<*>).value)
}
