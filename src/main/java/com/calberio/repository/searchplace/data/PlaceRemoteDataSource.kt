/*
 * Fetches place search results and search history from the remote place service, returning every
 * outcome as a Result rather than throwing. The private request methods make the HTTP call and
 * turn an unsuccessful response into an IOException error. The public methods wrap them, log
 * whatever is thrown, and convert it into a NetworkCallException whose message depends on whether
 * the failure was a connectivity problem.
 */
package com.calberio.repository.searchplace.data

import android.content.Context
import com.google.gson.JsonParseException
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.searchplace.api.PlaceService
import com.calberio.repository.searchplace.data.model.PlaceResponse
import com.calberio.repository.searchplace.data.model.PlaceResponses
import com.calberio.sdk.R
import com.calberio.sdk.result.NetworkCallException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.koin.core.context.GlobalContext

class PlaceRemoteDataSource(
    private val service: PlaceService,
    private val network: AppNetworkManager,
    private val locationClient: FusedLocationClient
) {

    private suspend fun requestPlace(
        search: String,
        limit: Int,
    ): Result<PlaceResponses> {
        // The location client is asked for its last position once per coordinate, and a null
        // position sends null for both.
        val placeResponse = service.getPlacesAsync(
            appId = network.id,
            searchedText = search,
            limit = limit,
            x = locationClient.getLastPosition()?.latitude,
            y = locationClient.getLastPosition()?.longitude
        )
        return when (placeResponse.isSuccessful) {
            // A successful response with no body makes the non-null assertion throw, and loadPlace
            // catches that like any other failure.
            true -> Result.Success(placeResponse.body()!!)
            false -> Result.Error(IOException("Error getting places ${placeResponse.code()} ${placeResponse.message()}"))
        }
    }

    private suspend fun requestPlaceHistory(): Result<List<PlaceResponse>> {
        val placeResponse = service.getPlacesHistoryAsync(
            appId = network.id,
        )
        return when (placeResponse.isSuccessful) {
            // Unlike the search request, a missing body here gives an empty list instead of an
            // exception.
            true -> Result.Success(placeResponse.body()?.places ?: listOf())
            false -> Result.Error(IOException("Error getting places ${placeResponse.code()} ${placeResponse.message()}"))
        }
    }

    suspend fun getRecentPlaceItems(): Result<List<PlaceResponse>> =
        try {
            requestPlaceHistory()
        } catch (exception: Exception) {
            // Every caught exception is logged as a warning, and JSON parse failures are logged
            // again as errors.
            Timber.w(exception)
            when (exception) {
                is JsonParseException -> {
                    Timber.e(exception, "Parsing failed")
                }
            }
            Result.Error(
                NetworkCallException(
                    message = "Unable to load places history".takeIf {
                        // The fixed English message is kept unless the failure is a timeout,
                        // refused connection or unresolved host; for an UnknownHostException, for
                        // example, it becomes the localized not-connected string read through the
                        // Koin global Context, so Koin must be started first.
                        exception !is SocketTimeoutException &&
                                exception !is ConnectException &&
                                exception !is UnknownHostException
                    } ?: GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected),
                    cause = exception
                )
            )
        }

    /**
     * Same error handling as getRecentPlaceItems, with a different fallback message.
     */
    suspend fun loadPlace(
        search: String,
        limit: Int,
    ): Result<PlaceResponses> =
        try {
            requestPlace(search, limit)
        } catch (exception: Exception) {
            Timber.w(exception)
            when (exception) {
                is JsonParseException -> {
                    Timber.e(exception, "Parsing failed")
                }
            }
            Result.Error(
                NetworkCallException(
                    message = "Unable to load places".takeIf {
                        exception !is SocketTimeoutException &&
                                exception !is ConnectException &&
                                exception !is UnknownHostException
                    } ?: GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected),
                    cause = exception
                )
            )
        }

}
