/*
 * Models an outcome as either a Success with non-null data or an Error with a throwable plus
 * optional code, body, type, full text and extra data. The companion builds both cases, and fold
 * and toString branch on them; Error derives a display message from its fields in a fixed
 * priority.
 */
package com.calberio.core.utilities.result

import java.io.IOException
import retrofit2.Response

/*
* Beware, the Kotlin stdlib also declares a Result.
* Nested types are prefixed with `Result.` in order to avoid conflict.
*/
sealed class Result<out T : Any> {
    companion object {
        fun <T : Any> success(data: T): Result<T> = Success(data)
        fun <T : Any> error(exception: Throwable, code: Int? = null, body: String? = null, type: String? = null): Result<T> =
            Error(exception, code, body, type)

        /**
         * Null input gives an Error wrapping an Exception with "no data passed".
         */
        fun <T : Any> fromNonNull(data: T?): Result<T> = if(data == null) { error(Exception("no data passed")) } else { success(data) }
    }

    data class Success<out T : Any>(val data: T) : Result<T>()

    data class Error(
        val exception: Throwable,
        val code: Int? = null,
        val body: String? = null,
        val type: String? = null,
        val full: String? = null,
        val data: Any? = null
    ) : Result<Nothing>() {
        /**
         * Status code and message go only into the IOException text; code and body stay null.
         */
        constructor(response: Response<*>): this(IOException("Error getting ${response.javaClass.simpleName} ${response.code()} ${response.message()}"))

        /**
         * Code 404 with body "x" gives "404 : x"; a body alone wins over the exception's messages.
         */
        val localizedMessage: String
            get() = when {
                code != null && body != null -> "$code : $body"
                body != null -> body
                exception.localizedMessage != null -> exception.localizedMessage
                exception.message != null -> exception.message!!
                else -> exception.toString()
            }
    }

    /**
     * The value of onError for an error, of onSuccess for a success.
     */
    inline fun <R> fold(onError: (Error) -> R, onSuccess: (T) -> R): R = when (this) {
        is Error -> onError(this)
        is Success -> onSuccess(data)
    }

    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error[error=${exception}]"
        }
    }
}
