/*
 * Turns a callback-based API into a suspend call that returns the callback's Result.
 */
package com.garlato.navitia.sdk.engine.toolbox.io

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> awaitCallback(block : (Callback<T>) -> Unit) : Result<T> = suspendCancellableCoroutine { continuation ->
    block(object : Callback<T> {
        override fun onResult(result : Result<T>) {
            // No cancellation handler is registered, so cancelling the caller does not stop the
            // work the block started.
            continuation.resume(result)
        }
    })
}
