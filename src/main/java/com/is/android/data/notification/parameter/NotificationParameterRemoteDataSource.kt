/*
 * Fetches and sends notification parameter lists for the current network through the remote
 * service, turning every outcome into a Result. Private request methods map the HTTP response to
 * success or error. Public methods wrap them, catch any thrown exception, log it and convert it to
 * a NetworkCallException. Connection-type failures get the localized not-connected message from a
 * Context resolved through Koin.
 */
package com.`is`.android.data.notification.parameter

import android.content.Context
import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdk.R
import com.calberio.sdk.result.NetworkCallException
import com.calberio.sdk.result.parseError
import com.`is`.android.data.notification.parameter.model.NotificationParameterItem
import com.`is`.android.data.notification.parameter.model.toNotificationItem
import com.`is`.android.data.remote.InstantCoreService
import m.HashCombiner
import org.koin.core.context.GlobalContext
import unnamed.appendResponseStatus
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class NotificationParameterRemoteDataSource(
    private val service: InstantCoreService,
    private val network: AppNetworkManager,
) {

    private suspend fun requestNotifications(): Result<List<NotificationParameterItem>> {
        val response = service.getNotificationsParametersAsync(networkId = network.id)
        return if (response.isSuccessful) {
            // A successful response with a null body yields an empty list rather than an error.
            Result.Success(response.body()?.map { it.toNotificationItem() } ?: emptyList())
        } else {
            // A non-successful status becomes an IOException whose message is built by
            // appendResponseStatus from the response, after the "Error getting notifications"
            // prefix.
            Result.Error(
                IOException(
                    appendResponseStatus(
                        response,
                        StringBuilder("Error getting notifications "),
                        ' '
                    )
                )
            )
        }
    }

    private suspend fun requestUpdateNotification(
        notificationItems: List<NotificationParameterItem>,
    ): Result<Unit> {
        // The given list is sent whole as the request body, scoped by the current network id.
        val response = service.updateNotificationItemsAsync(
            networkId = network.id,
            body = notificationItems
        )
        return if (response.isSuccessful) {
            Result.Success(Unit)
        } else {
            response.parseError(IOException())
        }
    }

    suspend fun loadNotifications(): Result<List<NotificationParameterItem>> {
        return try {
            requestNotifications()
        } catch (e: Exception) {
            Timber.w(e)
            // Gson parse failures are also reported with the expected List type before the general
            // mapping below.
            if (e is JsonParseException) {
                HashCombiner.logParsingFailure(List::class.java, Timber.Forest, "Parsing failed", e)
            }
            // Timeouts, refused connections and unresolved hosts all count as no connectivity; any
            // other exception gets a fixed English message.
            val message = when (e) {
                is SocketTimeoutException, is ConnectException, is UnknownHostException -> {
                    // The Context comes from Koin's global container, so Koin must be started
                    // before this branch runs.
                    val context: Context = GlobalContext.get().get()
                    context.getString(R.string.error_network_not_connected)
                }
                else -> {
                    "Unable to load notifications"
                }
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    /**
     * Like loadNotifications, a thrown exception never escapes; it is returned as Result.Error.
     */
    suspend fun updateNotification(
        notificationItems: List<NotificationParameterItem>,
    ): Result<Unit> {
        return try {
            requestUpdateNotification(notificationItems)
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) {
                HashCombiner.logParsingFailure(Unit::class.java, Timber.Forest, "Parsing failed", e)
            }
            val message = when (e) {
                is SocketTimeoutException, is ConnectException, is UnknownHostException -> {
                    val context: Context = GlobalContext.get().get()
                    context.getString(R.string.error_network_not_connected)
                }
                else -> {
                    "Unable to load notifications"
                }
            }
            return Result.Error(NetworkCallException(message, e))
        }
    }
}
