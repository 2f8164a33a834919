/*
 * Sends the device's push token and sender id to the core service for the "android" platform, and
 * turns every outcome into a Result instead of throwing. A successful response with a body becomes
 * Success, and one with no body becomes an Error with code 204. A non-success response becomes an
 * Error built from the response. Any exception becomes an Error wrapping a NetworkCallException.
 */
package com.calberio.repository.core.data.fcm

import android.content.Context
import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.api.InstantCoreServiceV1
import com.calberio.sdk.R
import com.calberio.sdk.data.commons.NoDataException
import com.calberio.sdk.result.NetworkCallException
import com.calberio.webservice.core.data.fcm.FCMTokenRequest
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.koin.core.context.GlobalContext

class FCMTokenRepository(
    private val service: InstantCoreServiceV1,
    private val network: AppNetworkManager
) {

    suspend fun sendFCMToken(token: String, senderId: String): Result<Unit> {
        return try {
            val appId = network.id
            val fcmTokenRequest = FCMTokenRequest(senderId, token)
            val response = service.updateToken("android", appId, fcmTokenRequest)

            if (response.isSuccessful) {
                val body = response.body()
                if (body == null) {
                    Result.Error(NoDataException(), 204) // HTTP Code for no data
                } else {
                    Result.Success(body)
                }
            } else {
                Result.Error(response)
            }
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) {
                Timber.tag(Unit::class.java.simpleName).e(e, "Parsing failed")
            }
            val message = when {
                // Timeouts, refused connections and unresolved hosts get a localized "not
                // connected" message. The Context comes from Koin's global container, so Koin must
                // be started before this path runs.
                e is SocketTimeoutException || e is ConnectException || e is UnknownHostException -> {
                    GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
                }
                else -> "Unable to update token"
            }
            return Result.Error(NetworkCallException(message, e))
        }
    }
}
