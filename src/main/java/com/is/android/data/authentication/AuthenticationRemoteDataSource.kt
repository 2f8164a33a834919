/*
 * Sends a password reset for an email through the user service and turns each outcome into a
 * Result. A non-successful response becomes Result.Error with an IOException, the response code
 * and the raw error body. An exception thrown along the way is logged and becomes Result.Error
 * with a NetworkCallException, whose message depends on the kind of failure.
 */
package com.`is`.android.data.authentication

import android.content.Context

import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.sdk.R
import com.calberio.sdk.result.NetworkCallException
import com.`is`.android.data.authentication.model.ResetPasswordRequest
import com.`is`.android.data.remote.InstantUserService

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

import org.koin.core.context.GlobalContext

class AuthenticationRemoteDataSource(private val service: InstantUserService) {

    private suspend fun requestResetPassword(
        email: String,
        resetPasswordRequest: ResetPasswordRequest,
    ): Result<Unit> {
        val response = service.resetUserPassword(
            email,
            resetPasswordRequest)

        return if (response.isSuccessful)
            Result.Success(Unit)
        else
            Result.Error(
                IOException("Error resetting the user password ${response.code()} ${response.message()}"),
                response.code(),
                response.errorBody()?.string()
            )
    }

    /**
     * Never throws for Exception subclasses other than CancellationException, which is rethrown;
     * every other failure is returned as Result.Error wrapping a NetworkCallException.
     */
    suspend fun resetPassword(email: String, resetPasswordRequest: ResetPasswordRequest): Result<Unit> {
        return try {
            // Error results from non-successful responses pass through unchanged, not wrapped in
            // NetworkCallException.
            requestResetPassword(email, resetPasswordRequest)
        } catch (throwable: Exception) {
            // Rethrown so that coroutine cancellation propagates instead of being reported as a
            // failed reset.
            if (throwable is CancellationException) throw throwable
            Timber.w(throwable)
            // A parse failure is thus logged twice, once plainly and once with the extra message.
            if(throwable is JsonParseException) Timber.w(throwable, "Parsing failed")
            // Example: an UnknownHostException while offline gets the localized not-connected
            // string, while a JsonParseException gets the fixed English text.
            val message = if (throwable is SocketTimeoutException ||
                    throwable is ConnectException ||
                    throwable is UnknownHostException) {
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Unable to reset the password"
            }

            Result.Error(NetworkCallException(message, throwable))
        }
    }

}
