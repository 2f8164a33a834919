package com.calberio.core.utilities.result

import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.none
import com.calberio.core.utilities.option.some

/**
 * An Error becomes null, so the cause is lost; use branch or getOrThrow to keep it.
 */
inline fun <reified T : Any> Result<T>.getOrNull(): T? = when (this) {
    is Result.Error -> null
    is Result.Success -> data
}

/**
 * Rethrows the stored exception as is, without wrapping.
 */
inline fun <reified T : Any> Result<T>.getOrThrow(): T = when (this) {
    is Result.Error -> throw exception
    is Result.Success -> data
}

inline fun <reified T : Any> Result<T>.isError(): Boolean = this is Result.Error

inline fun <reified T : Any> Result<T>.branch(success: (T) -> Unit, error: (Result.Error) -> Unit) = when (this) {
    is Result.Error -> error(this)
    is Result.Success -> success(this.data)
}

/**
 * Success data is never null (T : Any), so the result is always Some(value) or None.
 */
inline fun <reified T : Any> Result<T>.toOption(): Option<T> = when (this) {
    is Result.Error -> none()
    is Result.Success -> data.some()
}

/**
 * Maps the data of a success; an error is passed on as it is.
 */
inline fun <T : Any, R : Any> Result<T>.map(transform: (T) -> R): Result<R> = when (this) {
    is Result.Success -> Result.Success(transform(data))
    is Result.Error -> this
}

/**
 * Runs the block with the data of a success and returns the result unchanged.
 */
inline fun <T : Any> Result<T>.onSuccess(block: (T) -> Unit): Result<T> {
    if (this is Result.Success) block(data)
    return this
}

/**
 * Runs the block with an error (as receiver and as argument) and returns the result unchanged.
 */
inline fun <T : Any> Result<T>.onError(block: Result.Error.(Result.Error) -> Unit): Result<T> {
    if (this is Result.Error) block(this)
    return this
}

/** Runs the block with the exception of an error and returns the result unchanged. */
inline fun <T : Any> Result<T>.doIfError(block: (Throwable) -> Unit): Result<T> = onError { block(exception) }
