/*
 * Coroutine exception handler that logs each exception it receives at debug level and does nothing
 * more; the key passed in becomes its context key.
 */
package com.calberio.search.ui

import com.calberio.log.Timber
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class SearchViewModelResetListExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.d(exception)
    }
}
