package com.calberio.feature.networkfavorites.tasks

import com.calberio.core.utilities.result.MonadicComprehensionError
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.onError

/**
 * The forms of core's Result helpers that the sync tasks call: the local mapping answers a
 * kotlin Result whose value may be null (no mapping), which the comprehension's own abortOnError
 * does not take.
 */

/** Runs block with the exception of an error; returns the result unchanged. */
internal inline fun <T : Any> Result<T>.doIfError(block: (Throwable) -> Unit): Result<T> = onError { block(exception) }

/** The value of a success, null included; a failure ends the comprehension with its exception. */
internal fun <T> abortOnError(result: kotlin.Result<T>): T =
    result.getOrElse { throw MonadicComprehensionError(Result.Error(it)) }

/** The receiver form of [abortOnError]. */
internal fun <T> kotlin.Result<T>.abortOnError(): T = abortOnError(this)
