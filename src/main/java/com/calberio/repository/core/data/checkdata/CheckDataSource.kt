/*
 * Performs the check-data request synchronously and reports every outcome as a Result. checkData
 * sends the request with the current network id and separates three cases: a body, an empty body
 * and an HTTP failure. getCheckData wraps it so that thrown exceptions become NetworkCallException
 * errors, with a localized message for connectivity failures.
 */
package com.calberio.repository.core.data.checkdata

import android.content.Context
import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.api.InstantCoreServiceV3
import com.calberio.sdk.R
import com.calberio.sdk.data.commons.NoDataException
import com.calberio.sdk.result.NetworkCallException
import com.calberio.webservice.core.data.CheckDataRequest
import com.calberio.webservice.core.data.CheckDataResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.koin.core.context.GlobalContext

class CheckDataSource(private val service: InstantCoreServiceV3, private val appNetworkManager: AppNetworkManager) {

    private fun checkData(checkDataRequest: CheckDataRequest): Result<CheckDataResponse> {
        // execute() blocks the calling thread until the response arrives, and networkId is read
        // from appNetworkManager on each call.
        val response = service.checkData(networkId, checkDataRequest).execute()
        return when {
            // A 2xx response without a body becomes a NoDataException error, while a non-2xx
            // response is passed whole to Result.Error.
            response.isSuccessful -> response.body()?.let { checkDataResponse ->
                Result.Success(checkDataResponse)
            } ?: Result.Error(NoDataException("Check Data response body is null"))
            else -> Result.Error(response)
        }
    }

    private val networkId: Int
        get() = appNetworkManager.id

    fun getCheckData(checkDataRequest: CheckDataRequest): Result<CheckDataResponse> {
        return try {
            checkData(checkDataRequest)
        } catch (exception: Exception) {
            // Every exception is logged as a warning, and parse failures are logged again at debug
            // level under the response class name.
            Timber.w(exception)
            if (exception is JsonParseException) {
                Timber.tag(CheckDataResponse::class.java.simpleName).d(exception, "Parsing failed")
            }
            val e = when (exception) {
                is SocketTimeoutException, is ConnectException, is UnknownHostException -> {
                    // The Context is resolved from the Koin global container, which must be
                    // started before this runs.
                    val message = GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
                    NetworkCallException(message, exception)
                }

                else -> NetworkCallException("Unable to get Check Data", exception)
            }
            Result.Error(e)
        }
    }
}
