/*
 * Fetches disruption data for the current network from the remote service and wraps every outcome
 * in a Result. Each public load method passes its private request method to safelyCall. The
 * request method makes one HTTP call with network.id and maps a 2xx response to Success and any
 * other status to Error. safelyCall turns thrown exceptions into Error as well.
 */
package com.`is`.android.data.disruptions.boards

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import com.google.gson.JsonParseException
import com.calberio.core.R
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdk.R as SdkR
import com.calberio.sdk.result.NetworkCallException
import com.`is`.android.data.remote.InstantCoreService
import com.`is`.android.domain.LineTimeSortedLinesDisruptionsResponse
import com.`is`.android.domain.LinesDisruptionsResponse
import com.`is`.android.domain.LinesWithDisruptionsResponse
import com.`is`.android.domain.SubNetworksLinesDisruptionsRawResponse
import com.`is`.android.domain.itOrEmpty
import com.`is`.android.sharedextensions.toInt
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.koin.core.context.GlobalContext
import retrofit2.awaitResponse

class BoardsRemoteDataSource(
    private val service: InstantCoreService,
    private val network: AppNetworkManager,
    private val prefs: SharedPreferences,
    private val resources: Resources
) {

    /**
     * linesIdsParams may be null and is passed to the service unchanged.
     */
    suspend fun loadFavoritesLinesDisruptions(linesIdsParams: String?): Result<LineTimeSortedLinesDisruptionsResponse> = safelyCall {
        requestFavoritesLinesDisruptions(linesIdsParams)
    }

    suspend fun loadBoardsLinesDisruptions(disruptionsOnly: Int): Result<LinesWithDisruptionsResponse> = safelyCall {
        requestLoadBoardsLinesDisruptions(disruptionsOnly)
    }

    suspend fun loadBoardsSubnetworksDisruptions(): Result<SubNetworksLinesDisruptionsRawResponse> = safelyCall {
        requestLoadBoardsSubnetworksDisruptions()
    }

    suspend fun loadBoardDisruptions(): Result<LinesDisruptionsResponse> = safelyCall {
        requestLoadBoardDisruptions()
    }

    private suspend fun requestFavoritesLinesDisruptions(linesIdsParams: String?): Result<LineTimeSortedLinesDisruptionsResponse> {
        // Here the service returns a call that must be awaited with awaitResponse. The other three
        // endpoints return the response directly.
        val response = service.getSpecificDisruptions(network.id, linesIdsParams).awaitResponse()

        return if (response.isSuccessful) {
            // A successful response with an empty body still yields Success, holding a
            // default-constructed response rather than null.
            Result.Success(response.body() ?: LineTimeSortedLinesDisruptionsResponse())
        } else {
            // Non-2xx statuses become Error with the HTTP code and the raw error body text, so
            // callers can inspect the server reply.
            Result.Error(
                IOException("Error loading board line disruptions ${response.code()} ${response.message()}"),
                response.code(),
                response.errorBody()?.string()
            )
        }
    }

    private suspend fun requestLoadBoardsLinesDisruptions(disruptionsOnly: Int): Result<LinesWithDisruptionsResponse> {
        // The stored school-lines preference is read, falling back to the resource default when
        // unset, and converted to an Int for the query parameter.
        val showSchools =
            prefs.getBoolean("pref_school_lines_general", resources.getBoolean(R.bool.pref_school_lines_general_value)).toInt()

        // disruptionsOnly is sent as given, and showSchools is the value just computed.
        val response = service.getDisruptionsBoardsLines(network.id, disruptionsOnly, showSchools)

        return if (response.isSuccessful) {
            Result.Success(response.body() ?: LinesWithDisruptionsResponse())
        } else {
            Result.Error(
                IOException("Error loading board line disruptions ${response.code()} ${response.message()}"),
                response.code(),
                response.errorBody()?.string()
            )
        }
    }

    private suspend fun requestLoadBoardsSubnetworksDisruptions(): Result<SubNetworksLinesDisruptionsRawResponse> {
        val response = service.getDisruptionsBoardsSubnetworks(network.id)

        return if (response.isSuccessful) {
            // A null body is passed through itOrEmpty, so Success never carries null.
            Result.Success(response.body().itOrEmpty())
        } else {
            Result.Error(
                IOException("Error loading board line disruptions ${response.code()} ${response.message()}"),
                response.code(),
                response.errorBody()?.string()
            )
        }
    }

    private suspend fun requestLoadBoardDisruptions(): Result<LinesDisruptionsResponse> {
        val response = service.getDisruptionsBoard(network.id)

        return if (response.isSuccessful) {
            Result.Success(response.body().itOrEmpty())
        } else {
            Result.Error(
                IOException("Error loading board line disruptions ${response.code()} ${response.message()}"),
                response.code(),
                response.errorBody()?.string()
            )
        }
    }

    // Runs the remote call and turns any thrown exception into a Result.Error
    private suspend inline fun <reified T : Any> safelyCall(remoteCall: suspend () -> Result<T>): Result<T> {
        return try {
            // remoteCall runs inside the try, so network and parsing exceptions from any request
            // method reach the catch below.
            remoteCall()
        } catch (exception: Exception) {
            Timber.w(exception)
            // JSON parse failures are logged a second time through Timber.t<T>() with the message
            // "Parsing failed", on top of the generic warning.
            if (exception is JsonParseException) Timber.t<T>().w(exception, "Parsing failed")

            // Timeout, refused connection and unresolved host all map to the localized
            // not-connected string, which is fetched through the Koin global Context. Any other
            // exception gets the fixed English message.
            val errorMessage =
                when (exception) {
                    is SocketTimeoutException,
                    is ConnectException,
                    is UnknownHostException -> GlobalContext.get().get<Context>().getString(SdkR.string.error_network_not_connected)
                    else -> "Error loading board line disruptions"
                }
            // The original exception is kept as the cause. Unlike the non-2xx path, this Error has
            // no HTTP code or error body.
            Result.Error(NetworkCallException(errorMessage, exception))
        }
    }
}
