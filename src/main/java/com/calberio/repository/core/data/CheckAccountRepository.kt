/*
 * Calls the check-account endpoint and reduces the outcome to a Result. A 2xx response gives
 * Success(Unit). A 403 gives an error wrapping the response's error body and status code. Other
 * HTTP failures become an IOException carrying the status code. Thrown exceptions are logged and
 * wrapped in NetworkCallException.
 */
package com.calberio.repository.core.data

import android.content.Context
import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.sdk.R
import com.calberio.sdk.result.NetworkCallException
import com.calberio.sdk.result.parseError
import java.io.IOException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import org.koin.core.context.GlobalContext

class CheckAccountRepository(private val service: CheckAccountService) {

    /**
     * Network and parsing failures come back as Result.Error; only a cancellation is rethrown.
     */
    suspend fun checkAccount(): Result<Unit> {
        try {
            val response = service.checkAccount()
            if (response.isSuccessful) {
                return if (response.isSuccessful) Result.Success(Unit) else response.parseError()
            } else {
                // For example, a 403 whose body is some text yields
                // Result.Error(CheckAccountException(that text), code = 403), and a 500 yields
                // Result.Error(IOException(message), 500).
                return if (response.code() == HttpURLConnection.HTTP_FORBIDDEN) Result.Error(
                    CheckAccountException(
                        response.errorBody()?.string()
                    ), code = response.code()
                ) else Result.Error(IOException(response.message()), response.code())
            }
        } catch (t: Exception) {
            // Rethrowing lets coroutine cancellation propagate, so a cancelled caller does not
            // receive an error result.
            if (t is CancellationException) throw t
            Timber.w(t)
            if (t is JsonParseException) {
                Timber.tag(Unit::class.java.simpleName).d(t, "Parsing failed")
            }
            val exception = when (t) {
                is SocketTimeoutException, is ConnectException, is UnknownHostException -> {
                    // The Context is resolved from the Koin global container, so Koin must be
                    // started before this branch runs.
                    NetworkCallException(GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected), t)
                }

                else -> {
                    NetworkCallException("check account in error", t)
                }
            }
            return Result.Error(exception)
        }
    }
}
