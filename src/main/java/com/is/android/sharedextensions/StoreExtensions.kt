/*
 * Adds helpers for Store4 stores and their StoreResponse flows: shorthands for Unit-keyed stores,
 * a read that returns a Result, a one-shot read that bypasses the memory cache, and operators that
 * reshape or observe response streams. The operators treat non-Data responses in different ways:
 * some drop them, some replace them with a default, and some pass them through untouched. The only
 * state held is the per-collection flag in waitForRemoteForever.
 */
package com.`is`.android.sharedextensions

import com.dropbox.android.external.store4.ResponseOrigin
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import com.dropbox.android.external.store4.fresh
import com.dropbox.android.external.store4.get
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * A Unit-keyed store holds a single entry, so these helpers pass Unit as the key.
 */
suspend fun <Output : Any> Store<Unit, Output>.get(): Output = get(Unit)

suspend fun <Output : Any> Store<Unit, Output>.fresh(): Output = fresh(Unit)

suspend fun <Output : Any> Store<Unit, Output>.clear() = clear(Unit)

/**
 * runCatching catches any Throwable from the read and returns it as a failure instead of throwing
 * it.
 */
suspend fun <Key : Any, Output : Any> Store<Key, Output>.getOrError(key: Key): Result<Output> {
    return runCatching {
        this.get(key)
    }
}

fun <T, R> Flow<StoreResponse<T>>.mapData(block: suspend (T) -> R): Flow<StoreResponse<R>> {
    return map { storeResponse -> storeResponse.mapData(block) }
}

/**
 * Only Data carries a value, so block runs only for Data and keeps its origin; the other cases
 * hold no value and are returned unchanged.
 */
suspend fun <T, R> StoreResponse<T>.mapData(block: suspend (T) -> R): StoreResponse<R> {
    return when (this) {
        is StoreResponse.Data -> StoreResponse.Data(block(value), origin = origin)
        is StoreResponse.NoNewData -> this
        is StoreResponse.Loading -> this
        is StoreResponse.Error -> this
    }
}

suspend fun <Key : Any, Output : Any> Store<Key, Output>.skipMemory(key: Key): Output {
    // With refresh = false no fetch is forced. Loading is skipped, so first() waits for the first
    // Data, NoNewData or Error, and requireData throws unless that response is Data.
    return stream(StoreRequest.skipMemory(key, refresh = false))
        .filterNot { it is StoreResponse.Loading }
        .first().requireData()
}

fun <T> Flow<StoreResponse<T>>.onlyEmitData(
    defaultOnError: T
): Flow<T> {
    // Each response becomes a flow of zero or one items, so Loading and NoNewData disappear. For
    // example, Loading, Data(3) and Error with a default of 0 yield the items 3 and 0.
    return this.flatMapMerge {
        flow {
            if (it is StoreResponse.Data) {
                emit(it.value)
            } else if (it is StoreResponse.Error) {
                emit(defaultOnError)
            }
        }
    }
}

// Passes on only data from the fetcher; a failure before any such data becomes an error message.
fun <T> Flow<StoreResponse<T>>.waitForRemoteForever(): Flow<StoreResponse<T>> {
    val upstream = this
    return flow {
        // One flag per collection records whether any fetcher data has been emitted.
        var didEmit = false
        // Later responses and the catch block both read didEmit, so an Error that arrives after
        // fetcher data is dropped silently.
        emitAll(upstream.flatMapMerge {
            flow<StoreResponse<T>> {
                // Data read from the cache or source of truth is dropped here, as are Loading and
                // NoNewData; an Error before any fetcher data becomes an error message.
                if (it is StoreResponse.Data && it.origin == ResponseOrigin.Fetcher) {
                    didEmit = true
                    emit(it)
                } else if (it is StoreResponse.Error && !didEmit) {
                    emit(StoreResponse.Error.Message("No data", origin = ResponseOrigin.Fetcher))
                }
            }
        }.catch {
            // Once fetcher data has gone out, an upstream exception is swallowed and the flow
            // completes normally.
            if (!didEmit) {
                emit(StoreResponse.Error.Message("No data", origin = ResponseOrigin.Fetcher))
            }
        })
    }
}

fun <T> Flow<StoreResponse<T>>.emitOnlyData(): Flow<T> {
    return flatMapMerge { response ->
        flow {
            // Unlike onlyEmitData, errors produce nothing here.
            if (response is StoreResponse.Data) {
                emit(response.value)
            }
        }
    }
}

fun <T> Flow<StoreResponse<T>>.keepOnlyData(
    defaultValue: T
): Flow<T> {
    // Every non-Data response maps to defaultValue, and distinctUntilChanged drops repeats. So
    // Loading followed by an Error, with the same default, emits that default only once.
    return map { response ->
        when (response) {
            is StoreResponse.Data -> response.value
            is StoreResponse.Loading -> defaultValue
            is StoreResponse.NoNewData -> defaultValue
            is StoreResponse.Error.Exception -> defaultValue
            is StoreResponse.Error.Message -> defaultValue
        }
    }.distinctUntilChanged()
}

fun <T> Flow<StoreResponse<T>>.onEachData(
    block: suspend (T) -> Unit
) = onEach {
    // In these onEach hooks every response still flows downstream unchanged; block only observes
    // the matching ones.
    if (it is StoreResponse.Data) {
        block(it.value)
    }
}

fun <T> Flow<StoreResponse<T>>.onEachNotLoading(
    block: suspend (StoreResponse<T>) -> Unit
) = onEach {
    if (it !is StoreResponse.Loading) {
        block(it)
    }
}

fun <T> Flow<StoreResponse<T>>.onEachDataWithOrigin(
    block: (T, ResponseOrigin) -> Unit
) = onEach {
    // Unlike the other hooks, block here is not a suspend function.
    if (it is StoreResponse.Data) {
        block(it.value, it.origin)
    }
}

fun <T> Flow<StoreResponse<T>>.onError(
    block: suspend (StoreResponse<T>) -> Unit
) = onEach {
    // Matches both Error.Exception and Error.Message.
    if (it is StoreResponse.Error) {
        block(it)
    }
}

fun <T> Flow<StoreResponse<T>>.onLoading(
    block: suspend (StoreResponse<T>) -> Unit
) = onEach {
    if (it is StoreResponse.Loading) {
        block(it)
    }
}
