/*
 * Fetches launch news over the network and turns every outcome into a Result, catching any
 * Exception inside loadNews instead of letting it escape. requestLoadNews calls the service with
 * the network manager's id and maps a successful body to LaunchNews items. loadNews wraps that
 * call, logs failures, and gives timeouts, refused connections and unknown hosts a localized
 * not-connected message.
 */
package com.`is`.android.data.launchnews

import android.content.Context

import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdk.R
import com.calberio.sdk.result.NetworkCallException
import com.`is`.android.data.launchnews.model.LaunchNews
import com.`is`.android.data.launchnews.model.toLaunchNews
import com.`is`.android.data.remote.InstantCoreService

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import org.koin.core.context.GlobalContext

class LaunchNewsRemoteDataSource(
    private val service: InstantCoreService,
    private val network: AppNetworkManager
) {

    private suspend fun requestLoadNews(): Result<List<LaunchNews>> = with(service.getLaunchNewsAsync(network.id)) {
        return@with if (isSuccessful) {
            // A successful response with a null body or null launchNews list becomes Success with
            // an empty list, not an error.
            Result.Success(body()?.launchNews?.map { it.toLaunchNews() } ?: emptyList())
        } else {
            // The IOException is returned inside the Result, not thrown, so the catch in loadNews
            // never sees it; the message carries the HTTP message and status code.
            Result.Error(IOException("Error getting launch news ${message()} ${code()}"))
        }
    }

    suspend fun loadNews(): Result<List<LaunchNews>> {
        return try {
            requestLoadNews()
        } catch (exception: Exception) {
            Timber.w(exception)
            // Only JSON parse failures get this extra log entry; other exceptions get just the
            // warning above.
            when (exception) {
                is JsonParseException -> Timber.logWithClass(List::class.java, "Parsing failed", exception)
            }

            // Connectivity failures get a localized message, anything else the generic one
            val message = when (exception) {
                is SocketTimeoutException,
                is ConnectException,
                is UnknownHostException -> GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
                else -> "Unable to load launch news"
            }
            // The original exception is kept as the cause, which the repository logs on failure.
            Result.Error(NetworkCallException(message, exception))
        }
    }
}
