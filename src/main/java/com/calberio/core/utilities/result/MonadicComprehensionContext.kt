package com.calberio.core.utilities.result

/**
 * abort and abortOnError escape by throwing MonadicComprehensionError, which carries the
 * Result.Error to report.
 */
class MonadicComprehensionContext {
    fun abort(reason: String): Nothing = throw MonadicComprehensionError(Result.Error(Exception(reason)))

    inline fun <reified T : Any> abortOnError(result: Result<T>): T = when (result) {
        is Result.Error -> throw MonadicComprehensionError(result)
        is Result.Success -> result.data
    }

    /**
     * A success whose value is null is also treated as a failure unless T is nullable (then null
     * is the value); with no exception, a bare Exception is used.
     */
    inline fun <reified T> abortOnError(result: kotlin.Result<T>): T {
        val value = result.getOrElse { throw MonadicComprehensionError(Result.Error(it)) }
        if (value == null && null !is T) throw MonadicComprehensionError(Result.Error(Exception()))
        return value
    }

    /** The receiver form of abortOnError(result: kotlin.Result). */
    @JvmName("abortOnErrorOfKotlinResult")
    inline fun <reified T> kotlin.Result<T>.abortOnError(): T = abortOnError(this)

    /**
     * Only the exception is replaced; code, body, type, full and data are kept from the original
     * error.
     */
    inline fun <reified T : Throwable, reified R : Any> abortOnError(result: Result<R>, wrap: (Throwable) -> T): R = when (result) {
        is Result.Error -> throw MonadicComprehensionError(result.copy(exception = wrap(result.exception)))
        is Result.Success -> result.data
    }

    /** The value of a success; an error ends the comprehension with it. */
    inline fun <reified T : Any> Result<T>.bind(): T = abortOnError(this)

    /** The same as [bind], in the receiver form some callers write. */
    @JvmName("abortOnErrorOf")
    inline fun <reified T : Any> Result<T>.abortOnError(): T = abortOnError(this)

    /** The same as [bind], under the name the schedules features use. */
    inline fun <reified T : Any> Result<T>.abort(): T = abortOnError(this)

    /** The receiver form of abortOnError(result, wrap). */
    @JvmName("abortOnErrorWrappedOf")
    inline fun <reified T : Throwable, reified R : Any> Result<R>.abortOnError(wrap: (Throwable) -> T): R = abortOnError(this, wrap)

    /**
     * The value of a success, null included (unlike abortOnError); a failure ends the
     * comprehension with its exception.
     */
    operator fun <T> kotlin.Result<T>.invoke(): T =
        getOrElse { throw MonadicComprehensionError(Result.Error(it)) }

    /** The value when present; null ends the comprehension with reason. */
    fun <T : Any> T?.orAbort(reason: String): T = this ?: abort(reason)

    /** The value of a success; a failure ends the comprehension with its exception. */
    inline fun <reified T : Any> kotlin.Result<T>.bind(): T = abortOnError(this)
}
