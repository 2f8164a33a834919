/*
 * Fetches notifications for the current network from the core service and wraps the outcome in a
 * Result. loadNotifications is the public entry point and calls requestNotifications, which turns
 * an unsuccessful HTTP response into an error Result. Any exception thrown on the way is caught,
 * logged and mapped to a NetworkCallException with a message the user can read.
 */
package com.`is`.android.data.notification

import android.content.Context

import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdk.R
import com.calberio.sdk.result.NetworkCallException
import com.calberio.sdk.result.parseError
import com.`is`.android.data.notification.model.NotificationItem
import com.`is`.android.data.notification.model.toNotificationItem
import com.`is`.android.data.remote.InstantCoreService

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import org.koin.core.context.GlobalContext

class NotificationRemoteDataSource(
    private val service: InstantCoreService,
    private val network: AppNetworkManager
) {

    private suspend fun requestNotifications(): Result<List<NotificationItem>> {
        val response = service.getNotificationsAsync(network.id)

        // A successful response with a null body yields an empty list, not an error.
        return if (response.isSuccessful) {
            val result =
                response.body()?.map { it.toNotificationItem() } ?: emptyList()
            Result.Success(result)
        } else {
            // A non-successful response goes to parseError along with its status code and message.
            response.parseError(
                IOException(
                    "Error getting notifications ${response.code()} ${response.message()}"
                )
            )
        }
    }

    suspend fun loadNotifications(): Result<List<NotificationItem>> {
        return try {
            requestNotifications()
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) Timber.e(e, "Parsing failed ${List::class.java.simpleName}")
            // Timeouts, refused connections and unknown hosts get the localized not-connected
            // string, fetched through Koin's global context. Every other exception gets a fixed
            // English message.
            val message =
                if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                    GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
                } else {
                    "Unable to load notifications"
                }
            Result.Error(
                NetworkCallException(message, e)
            )
        }
    }
}
