/*
 * Fetches the network configuration from the core service and returns its first network as a
 * Result. requestNetwork sends the stored KEY_NETWORK version, or -1 when unset. It turns an
 * unsuccessful response, a null list or an empty list into error results. getNetwork wraps it so
 * that any thrown exception other than cancellation becomes a NetworkCallException error instead
 * of propagating.
 */
package com.calberio.repository.core.data.transport

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.repository.core.api.InstantCoreServiceV1
import com.calberio.repository.core.data.network.AppNetworkResponse
import com.calberio.sdk.R
import com.calberio.sdk.data.commons.NoDataException
import com.calberio.sdk.result.NetworkCallException

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

import org.koin.core.context.GlobalContext

class NetworkRemoteDataSource(
    private val service: InstantCoreServiceV1,
    private val sharedPreferences: SharedPreferences
) {
    private suspend fun requestNetwork(): Result<@JvmSuppressWildcards AppNetworkResponse> {
        val version = sharedPreferences.getInt("KEY_NETWORK", -1)
        val response = service.getNetwork(version)
        return if (response.isSuccessful) {
            val networks = response.body()
            val network = networks?.networks?.firstOrNull()
            if (network != null) {
                Result.Success(network)
            } else {
                // Separates a missing body or list from an empty list so the two cases carry
                // different messages.
                if (networks?.networks == null) {
                    Result.Error(NoDataException("Network response body is null"))
                } else {
                    Result.Error(NoDataException("No network object found in the networks array"))
                }
            }
        } else {
            // Unsuccessful responses, such as non-2xx statuses, are wrapped as-is for the caller
            // to inspect.
            Result.Error(response)
        }
    }

    /**
     * Rethrows cancellation; every other Exception is caught, logged and wrapped in a NetworkCallException
     * error result.
     */
    suspend fun getNetwork(): Result<@JvmSuppressWildcards AppNetworkResponse> {
        return try {
            requestNetwork()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so coroutine cancellation still propagates instead of
            // turning into an error result.
            throw e
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) {
                Timber.d(e, "${AppNetworkResponse::class.java.simpleName}: Parsing failed")
            }
            // Timeouts, refused connections and unknown hosts get the localized not-connected
            // string, read through the Koin global context; every other failure gets a fixed
            // message.
            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Unable to get network"
            }
            return Result.Error(
                NetworkCallException(
                    message,
                    e
                )
            )
        }
    }
}
