/*
 * Coroutine exception handler that logs uncaught exceptions at debug level instead of leaving them
 * to the default handler.
 */
package com.calberio.repository.authentication.data

import com.calberio.log.Timber
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The parameter can only be the CoroutineExceptionHandler key object, which is what lets the
 * context look this element up as its handler.
 */
private class DefaultUserRepositoryExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.d(exception)
    }
}
