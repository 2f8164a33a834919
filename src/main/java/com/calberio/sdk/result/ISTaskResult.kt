/*
 * Turns a failed Retrofit Response into a Result.Error by reading the error body with Gson and
 * logging the result. Any throw, such as a read failure or malformed JSON, falls back to a bare
 * Result.Error.
 */
package com.calberio.sdk.result

import com.google.gson.Gson
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import java.io.IOException
import retrofit2.Response

fun <T> Response<T>.parseError(exception: Exception = IOException()): Result.Error {
    return try {
        val errorBody = errorBody()
        val error = if (errorBody != null) {
            val errorBodyString = errorBody.string()
            val errorBodyResponse = Gson().fromJson(errorBodyString, ErrorBody::class.java)
            // Gson returns null for an empty body string, so such a body is tagged NO_CONTENT with
            // the HTTP code and message.
            if (errorBodyResponse == null) {
                Result.Error(IOException(message()), code(), message(), type = "NO_CONTENT")
            } else {
                // Server fields take precedence: status over code(), message over the raw body
                // text, and error over code in the fourth argument.
                Result.Error(
                    exception,
                    errorBodyResponse.status ?: code(),
                    errorBodyResponse.message ?: errorBodyString,
                    errorBodyResponse.error ?: errorBodyResponse.code,
                    errorBodyResponse.toString(),
                    errorBodyResponse.data
                )
            }
        } else {
            Result.Error(IOException(message()), code(), message(), type = "EMPTY_BODY")
        }
        Timber.parser("Response", errorBody, Exception("code=${error.code}, type=${error.type}", error.exception))
        error
    } catch (exception: Throwable) {
        Result.Error(exception)
    }
}
