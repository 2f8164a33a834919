package com.calberio.authentication.domain.profile

import com.calberio.core.utilities.result.Result

/**
 * Maps the data of a success; an error is passed on as it is.
 */
internal inline fun <T : Any, R : Any> Result<T>.map(transform: (T) -> R): Result<R> = when (this) {
    is Result.Success -> Result.Success(transform(data))
    is Result.Error -> this
}
