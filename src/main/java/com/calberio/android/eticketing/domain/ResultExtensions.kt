package com.calberio.android.eticketing.domain

import com.calberio.core.utilities.result.Result

/**
 * Runs the next step with the data of a success; an error is passed on as it is.
 */
inline fun <T : Any, R : Any> Result<T>.then(next: (T) -> Result<R>): Result<R> = when (this) {
    is Result.Success -> next(data)
    is Result.Error -> this
}

fun <T : Any> T.asSuccess(): Result<T> = Result.Success(this)

/**
 * The error itself, typed for any result; only call it on a Result.Error.
 */
fun Result<*>.asError(): Result.Error = this as Result.Error

/**
 * Runs the block with the exception of an error and returns the result unchanged.
 */
inline fun <T : Any> Result<T>.onError(block: (Throwable) -> Unit): Result<T> {
    if (this is Result.Error) block(exception)
    return this
}
