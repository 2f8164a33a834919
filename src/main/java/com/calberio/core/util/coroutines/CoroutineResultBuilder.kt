/*
 * Holds a request block plus success and error callbacks, each paired with a dispatcher, and runs
 * them together as one lazily started deferred. request must be called before that deferred
 * starts, because the request block has no default. The request runs on its own dispatcher, and
 * its result picks which callback runs and on which dispatcher. callException reports thrown
 * failures to an optional handler and then to the error callback.
 */
package com.calberio.core.util.coroutines

import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class CoroutineResultBuilder<T : Any> : KoinComponent {
    /**
     * Unlike the callbacks this has no default, so starting buildAsync's deferred before request
     * is called throws UninitializedPropertyAccessException.
     */
    private lateinit var requestBlock: suspend () -> Result<T>
    /**
     * Resolved from Koin when the builder is constructed; it must stay declared above the
     * dispatcher defaults, since IO and MAIN read it during initialization.
     */
    private val dispatcher = get<CoroutinesDispatcherProvider>()

    internal var requestContext = IO
        private set
    private var successContext = MAIN
    /**
     * The no-op defaults mean an unset callback still makes buildAsync resolve to true.
     */
    private var successBlock: suspend (response: T) -> Unit = {}
    private var errorContext = MAIN
    private var errorBlock: suspend (err: Result.Error) -> Unit = {}

    val IO: CoroutineDispatcher
        get() = dispatcher.io

    val MAIN: CoroutineDispatcher
        get() = dispatcher.main

    fun request(
        context: CoroutineDispatcher = IO,
        block: suspend () -> Result<T>
    ) {
        requestContext = context
        requestBlock = block
    }

    fun success(
        context: CoroutineDispatcher = MAIN,
        block: suspend (response: T) -> Unit
    ) {
        successContext = context
        successBlock = block
    }

    fun error(
        context: CoroutineDispatcher = MAIN,
        block: suspend (err: Result.Error) -> Unit
    ) {
        errorContext = context
        errorBlock = block
    }

    // Resolves to true when the success or error callback completed without throwing
    internal fun buildAsync(scope: CoroutineScope, job: Job): Deferred<Boolean> =
        scope.async(job + requestContext, start = CoroutineStart.LAZY) {
            // Because the deferred is LAZY, this request runs only once it is started or awaited;
            // the passed job becomes its parent.
            when (val response = requestBlock.invoke()) {
                is Result.Success -> {
                    withContext(successContext) {
                        // A throwing callback is logged and yields false instead of failing the
                        // deferred.
                        runCatching {
                            successBlock.invoke(response.data)
                        }.fold(
                            onSuccess = { true },
                            onFailure = {
                                Timber.d(it)
                                false
                            }
                        )
                    }
                }
                is Result.Error -> {
                    withContext(errorContext) {
                        runCatching {
                            errorBlock.invoke(response)
                        }.fold(
                            onSuccess = { true },
                            onFailure = {
                                Timber.d(it)
                                false
                            }
                        )
                    }
                }
            }
        }

    internal suspend fun callException(
        scope: CoroutineScope,
        context: CoroutineContext,
        throwable: Throwable,
        coroutineExceptionHandler: CoroutineExceptionHandler?
    ) {
        // The handler is told first, whatever the throwable's type.
        coroutineExceptionHandler?.handleException(context, throwable)

        // Launched without waiting, so callException returns before errorBlock runs.
        scope.launch(errorContext) {
            // A cancellation skips the log and errorBlock, though the handler above still received
            // it.
            if (throwable !is CancellationException) {
                Timber.d(throwable)
                errorBlock.invoke(Result.Error(throwable))
            }
        }
    }
}
