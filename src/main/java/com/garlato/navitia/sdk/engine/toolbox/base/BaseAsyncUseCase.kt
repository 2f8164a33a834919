/*
 * Base for use cases whose suspending execute runs on a background coroutine, with the Result
 * handed to a callback on the main thread. Each call starts new coroutines in GlobalScope, so they
 * are not tied to any screen or cancelled with it.
 */
package com.garlato.navitia.sdk.engine.toolbox.base

import com.garlato.navitia.sdk.engine.toolbox.io.None
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

abstract class BaseAsyncUseCase<out Type, in Params> {

    operator fun invoke(params: Params, callId: String = "", onResult: (Result<Type>) -> Unit = {}) {
        // GlobalScope.async uses the default dispatcher, which keeps execute off the main thread.
        val deferred = GlobalScope.async { execute(params) }

        GlobalScope.launch(Dispatchers.Main) {
            val result = deferred.await()
            result.callId = callId // tag the result with the callId before handing it back
            onResult(result)
        }
    }

    operator fun invoke(callId: String = "", onResult: (Result<Type>) -> Unit = {}) {
        // Overload for use cases without input: it passes None as Params, so subclasses that use
        // it should declare Params as None.
        invoke(None() as Params, callId, onResult)
    }

    protected abstract suspend fun execute(params: Params): Result<Type>
}
