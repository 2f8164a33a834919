/*
 * Runs the journey search through the core service and turns every outcome into a Result.
 * requestJourneys awaits the HTTP response and maps an unsuccessful status or an empty body to an
 * error. loadJourneys catches anything thrown along the way and wraps it in a
 * NetworkCallException. For connection-level failures, it uses a localized not-connected message.
 */
package com.`is`.android.data.journey

import android.content.Context
import retrofit2.awaitResponse

import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.instantbase.model.responses.JourneysReponse
import com.calberio.log.Timber
import com.calberio.sdk.R
import com.calberio.sdk.result.NetworkCallException
import com.`is`.android.data.remote.InstantCoreService
import com.`is`.android.data.remote.request.journey.JourneysParametersRequest

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import org.koin.core.context.GlobalContext

class JourneyRemoteDataSource(private val service: InstantCoreService) {

    private suspend fun requestJourneys(journeysParametersRequest: JourneysParametersRequest): Result<JourneysReponse> {
        return service.getJourneys(journeysParametersRequest).awaitResponse().let { response ->
            if (response.isSuccessful) {
                // A successful status with a null body is still treated as an error.
                response.body()?.let {
                    Result.Success(it)
                } ?: Result.Error(IOException("Error getting journeys : Body is null}"))
            } else Result.Error(IOException("Error getting journeys : ${response.code()} ${response.message()}"))
        }
    }

    suspend fun loadJourneys(journeysParametersRequest: JourneysParametersRequest): Result<JourneysReponse> {
        try {
            return requestJourneys(journeysParametersRequest)
        } catch (ex: Exception) {
            // Every exception is logged once, and parse failures get a second warning that marks
            // them.
            Timber.w(ex)

            if (ex is JsonParseException) {
                Timber.w(ex, "Parsing failed")
            }

            // Timeouts, refused connections and failed host lookups get the localized
            // not-connected text, read through the Android Context resolved from the Koin global
            // container. For example, an UnknownHostException yields that message with the
            // original exception as its cause. Any other exception gets the fixed English message
            // instead.
            val exception = if (ex is SocketTimeoutException || ex is ConnectException || ex is UnknownHostException) {
                val context = GlobalContext.get().get<Context>()
                NetworkCallException(
                    message = context.getString(R.string.error_network_not_connected),
                    cause = ex
                )
            } else {
                NetworkCallException(message = "Unable to load journeys", cause = ex)
            }
            return Result.Error(exception)
        }
    }
}
