/*
 * Ends a failed detail-loading coroutine's loading state: an uncaught exception clears the view
 * model's loading flag and is then logged as a warning.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.log.Timber

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

internal class MoreDetailTaskExceptionHandler constructor(private val viewModel: AroundMeDetailBottomSheetViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // postValue works from whatever thread the failing coroutine ran on.
        viewModel._isLoading.postValue(false)
        Timber.w(exception)
    }
}
