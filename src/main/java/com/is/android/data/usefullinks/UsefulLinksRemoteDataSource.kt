/*
 * Fetches the useful links for the current network from the remote service and wraps the outcome
 * in a Result. loadUsefulLink is the entry point. It delegates to requestLoadUsefulLink, which
 * maps a successful HTTP response to UsefulLink values and turns any other status into an
 * IOException error. Exceptions thrown along the way become a NetworkCallException carrying a
 * user-facing message.
 */
package com.`is`.android.data.usefullinks

import android.content.Context
import com.google.gson.JsonParseException
import com.calberio.core.R
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdk.result.NetworkCallException
import com.`is`.android.ISApp
import com.`is`.android.data.remote.InstantCoreService
import com.`is`.android.data.usefullinks.model.UsefulLink
import com.`is`.android.data.usefullinks.model.toUsefulLink
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import org.koin.core.context.GlobalContext
import com.calberio.sdk.R as SdkR

class UsefulLinksRemoteDataSource(private val service: InstantCoreService, private val network: AppNetworkManager) {


    private suspend fun requestLoadUsefulLink(): Result<List<UsefulLink>> {
        val response = service.getUsefulLinks(network.id)
        if (response.isSuccessful) {
            // A successful response with a null body yields an empty list, not an error.
            val usefulLinks = response.body()?.map { it.toUsefulLink() } ?: emptyList()
            return Result.Success(usefulLinks)
        }
        return Result.Error(IOException("Error getting useful links ${response.code()} ${response.message()}"))
    }

    suspend fun loadUsefulLink(): Result<List<UsefulLink>> {
        val errorMessage = ISApp.appContext.getString(R.string.useful_links_error_loading)
        return try {
            requestLoadUsefulLink()
        } catch (exception: CancellationException) {
            // Cancellation is rethrown so that the generic catch below does not swallow coroutine
            // cancellation.
            throw exception
        } catch (exception: Exception) {
            Timber.w(exception)
            if (exception is JsonParseException) Timber.tag(List::class.java.simpleName).e(exception, "Parsing failed")
            // Timeouts, refused connections and unknown hosts are treated as being offline. Any
            // other exception, including a JSON parsing failure, gets the generic loading message.
            val connected = when (exception) {
                is SocketTimeoutException,
                is ConnectException,
                is UnknownHostException -> false
                else -> true
            }

            val message = if (!connected) {
                GlobalContext.get().get<Context>().getString(SdkR.string.error_network_not_connected)
            } else {
                errorMessage
            }
            Result.Error(NetworkCallException(message, exception))
        }
    }
}
