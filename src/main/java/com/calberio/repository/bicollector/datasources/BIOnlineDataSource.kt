/*
 * Sends a batch of BI requests to the remote service and turns every outcome into a Result.
 * executeSendBatch makes the call with the network manager's id and passes any unsuccessful
 * response through parseError. sendBatch wraps that call, so a thrown exception is logged and
 * returned as a Result.Error holding a NetworkCallException.
 */
package com.calberio.repository.bicollector.datasources

import android.content.Context

import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.bicollector.api.BIService
import com.calberio.sdk.R
import com.calberio.sdk.result.NetworkCallException
import com.calberio.sdk.result.parseError
import com.calberio.webservice.bicollector.BIRequest

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import org.koin.core.context.GlobalContext

class BIOnlineDataSource(
    private val networkManager: AppNetworkManager,
    private val service: BIService,
) {
    private suspend fun executeSendBatch(request: List<BIRequest>): Result<Unit> {
        val response = service.sendBatch(
            id = networkManager.id,
            request = request
        )

        return if (response.isSuccessful) {
            Result.Success(Unit)
        } else {
            response.parseError()
        }
    }


    suspend fun sendBatch(
        request: List<BIRequest>
    ): Result<Unit> {

        try {
            return executeSendBatch(request)
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) {
                Timber.logError<Unit>(e, "Parsing failed")
            }

            // Every caught exception becomes a NetworkCallException, which BIRepository takes as
            // the signal to keep tags stored. Timeouts, refused connections and unknown hosts get
            // the localized not-connected message, and any other exception gets the fixed text.
            return Result.Error(
                NetworkCallException(
                    message =
                        if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException)
                            GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
                        else
                            "No response/Failed to send tags",
                    cause = e
                )
            )
        }
    }

}
