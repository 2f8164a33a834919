/*
 * Wraps the evidence create and fetch calls of EvidencesService into Result values, so callers
 * never see an exception from the call. Each method sends the network manager's id, the
 * sub-network id and the optional profile id to the service. A successful response with data
 * becomes Success, and one without data becomes an Error with NoDataException and code 204. A
 * non-successful response becomes an Error built from the response. Any thrown exception is logged
 * and wrapped in NetworkCallException, with a localized message for timeouts, refused connections
 * and unresolved hosts.
 */
package com.calberio.android.eticketing.datasource

import android.content.Context
import com.google.gson.JsonParseException
import com.calberio.android.eticketing.data.Evidence
import com.calberio.android.eticketing.data.toProductEvidence
import com.calberio.android.eticketing.request.EvidencesRequest
import com.calberio.android.eticketing.request.EvidencesService
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdk.R
import com.calberio.sdk.data.commons.NoDataException
import com.calberio.sdk.result.NetworkCallException
import org.koin.core.context.GlobalContext
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class EvidencesRemoteDatasource(
    private val networkManager: AppNetworkManager,
    private val service: EvidencesService,
) {

    suspend fun createEvidence(subNetworkId: String, request: EvidencesRequest, profileId: Long?): Result<Unit> {
        return try {
            val response = service.createEvidences(networkManager.id, subNetworkId, profileId, request)
            if (response.isSuccessful) {
                // A successful response with a null body becomes an Error carrying the fixed code
                // 204, whatever status the server actually sent.
                response.body()?.let { Result.Success(it) }
                    ?: Result.Error(NoDataException(), 204)
            } else {
                Result.Error(response)
            }
        } catch (e: Exception) {
            Timber.w(e)
            // JSON parse errors are logged a second time, at error level under a fixed tag, on top
            // of the warning above.
            if (e is JsonParseException) {
                Timber.tag(Unit::class.java.simpleName).e(e, "Parsing failed")
            }
            // Connectivity failures get a user-facing message instead of the generic one
            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                // The Context is looked up in Koin's global container only when a connectivity
                // exception occurs, so Koin must be started before this path runs.
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Failed to create the evidence"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    suspend fun getEvidences(subNetworkId: String, profileId: Long?): Result<List<Evidence>> {
        return try {
            val response = service.getEvidences(networkManager.id, subNetworkId, profileId)
            if (response.isSuccessful) {
                // A null at any step of the chain (body, evidences list, or converted result)
                // yields Error with 204; otherwise the converted list is wrapped in Success.
                response.body()?.evidences?.toProductEvidence()?.let { Result.Success(it) } ?: Result.Error(NoDataException(), 204)
            } else {
                Result.Error(response)
            }
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) {
                Timber.tag(List::class.java.simpleName).e(e, "Parsing failed")
            }
            // Connectivity failures get a user-facing message instead of the generic one
            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Failed to get the evidences"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }
}
