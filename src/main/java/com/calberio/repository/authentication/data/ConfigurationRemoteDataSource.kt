/*
 * Fetches configuration options over the network and turns every outcome into a Result instead of
 * letting exceptions escape. getOptions wraps executeFetchConfig, which returns the body on
 * success or the parsed error response otherwise; any exception except cancellation is logged and
 * wrapped in a NetworkCallException with a message chosen by its type.
 */
package com.calberio.repository.authentication.data

import android.content.Context
import com.google.gson.JsonParseException
import com.calberio.authentication.webservice.data.config.ConfigurationResponse
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.repository.authentication.api.ConfigurationService
import com.calberio.sdk.R
import com.calberio.sdk.result.NetworkCallException
import com.calberio.sdk.result.parseError
import org.koin.core.context.GlobalContext
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

internal class ConfigurationRemoteDataSource(private val service: ConfigurationService) {

    suspend fun getOptions(): Result<ConfigurationResponse> =
        try {
            executeFetchConfig()
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            Timber.w(error)

            if (error is JsonParseException) {
                Timber.tag(ConfigurationResponse::class.java.simpleName).e(error, "Parsing failed")
            }

            val errorMessage = when {
                // Only a timeout, a refused connection or an unresolved host gets the localized
                // not-connected text, read through the Context in the Koin global container; a
                // JsonParseException falls to the generic message.
                error is SocketTimeoutException || error is ConnectException || error is UnknownHostException -> GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
                else -> "Failed to fetch config options"
            }

            Result.Error(NetworkCallException(errorMessage, error))
        }


    private suspend fun executeFetchConfig(): Result<ConfigurationResponse> {
        val response = service.fetchOptions()

        return if (response.isSuccessful) {
            // A successful response is assumed to have a body; a null body throws here and ends up
            // in getOptions as the generic failure message.
            Result.Success(response.body()!!)
        } else {
            response.parseError()
        }
    }

}
