/*
 * Groups the main, computation and io dispatchers into one injectable value.
 */
package com.calberio.sdk.result

import kotlinx.coroutines.CoroutineDispatcher

data class CoroutinesDispatcherProvider(
        val main: CoroutineDispatcher,
        val computation: CoroutineDispatcher,
        val io: CoroutineDispatcher
)
