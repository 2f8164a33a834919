/*
 * Fetches line data for the current network from a remote service and turns every outcome into a
 * Result. Each public getter calls a private request function that makes one service call using
 * the network id read from AppNetworkManager. That call returns Success for a usable body, an
 * Error built from the response for non-2xx answers, and an Error with NoDataException when the
 * body or a needed field is null. The public getters wrap these calls so that thrown exceptions
 * become a NetworkCallException, while coroutine cancellation still propagates. No state is kept
 * between calls besides the two injected dependencies.
 */
package com.calberio.repository.core.data.line

import android.content.Context

import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.api.InstantCoreServiceV3
import com.calberio.sdk.R
import com.calberio.sdk.data.commons.NoDataException
import com.calberio.sdk.result.NetworkCallException
import com.calberio.webservice.core.data.DirectionResponse
import com.calberio.webservice.core.data.LinesResponse
import com.calberio.webservice.core.data.VehicleJourneysResponse
import com.calberio.webservice.core.data.place.TodZoneResponse

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlin.coroutines.cancellation.CancellationException

import org.koin.core.context.GlobalContext

/**
 * Holds no cache, so every public call issues a fresh request, even when the same line id is asked
 * for again.
 */
class LineRemoteDataSource(
    private val service: InstantCoreServiceV3,
    private val appNetworkManager: AppNetworkManager
) {

    /**
     * Read through the getter on every request, so a change to appNetworkManager.id is picked up
     * by the next call without recreating this object.
     */
    private val networkId: Int
        get() = appNetworkManager.id

    private suspend fun requestLine(lineId: String): Result<LinesResponse> {
        val response = service.getLine(networkId, lineId)
        return if (response.isSuccessful) {
            val lineResponse = response.body()
            if (lineResponse != null) {
                Result.Success(lineResponse)
            } else {
                // Empty body is reported as HTTP 204 (no content)
                Result.Error(NoDataException(), 204)
            }
        } else {
            // A non-2xx answer does not throw; the raw response is handed to Result.Error instead.
            Result.Error(response)
        }
    }

    private suspend fun requestLineStops(lineId: String): Result<List<DirectionResponse>> {
        val response = service.getLineDirectionsStopPointsAsync(networkId, lineId, true)
        return if (response.isSuccessful) {
            // A null body and a body whose directions field is null fall to the same
            // NoDataException, with no 204 code attached, unlike requestLine; an empty list is
            // still a Success.
            response.body()?.directions
                ?.let {
                    Result.Success(it)
                }
                ?: run {
                    Result.Error(NoDataException("Destinations response body is null"))
                }
        } else {
            Result.Error(response)
        }
    }

    private suspend fun requestRealTimeVehicles(lineId: String): Result<VehicleJourneysResponse.VehicleJourneysDirectionResponse> {
        val response = service.getRealTimeVehicleAsync(networkId, lineId)
        return if (response.isSuccessful) {
            val vehicleJourneysResponse = response.body()
            // Two null cases are told apart here: a missing body and a body without
            // vehicleJourneys give different NoDataException messages, and only the second names
            // the line id.
            if (vehicleJourneysResponse != null) {
                vehicleJourneysResponse.vehicleJourneys
                    ?.let {
                        Result.Success(it)
                    } ?: run {
                    Result.Error(NoDataException("No destination found for line id : $lineId"))
                }
            } else {
                Result.Error(NoDataException("Journey vehicles response body is null"))
            }
        } else {
            Result.Error(response)
        }
    }

    private suspend fun requestTodZoneInformation(lineId: String): Result<TodZoneResponse> {
        val response = service.getLineTodInformation(networkId, lineId)
        return if (response.isSuccessful) {
            // The whole body is returned as is; only a null body becomes an error.
            response.body()?.let {
                Result.Success(it)
            } ?: run {
                Result.Error(NoDataException("Destinations response body is null"))
            }
        } else {
            Result.Error(response)
        }
    }

    private suspend fun requestTwitterFeed(lineId: String): Result<String> {
        val response = service.getTwitterFeed(networkId, lineId)
        return if (response.isSuccessful) {
            val lineResponse = response.body()
            if (lineResponse != null) {
                // A body whose html is null still counts as a Success and yields an empty string,
                // so callers cannot tell it from a feed with empty markup; only a missing body is
                // an Error.
                Result.Success(lineResponse.html.orEmpty())
            } else {
                // Empty body is reported as HTTP 204 (no content)
                Result.Error(NoDataException(), 204)
            }
        } else {
            Result.Error(response)
        }
    }

    suspend fun getLine(lineId: String): Result<LinesResponse> {
        // Wraps the request so that thrown failures, such as network I/O or JSON parsing, reach
        // the caller as a Result.Error carrying a NetworkCallException. Non-2xx HTTP answers do
        // not throw; they come back from requestLine as a Result.Error built from the response.
        // A cancellation is rethrown, not wrapped, so the caller's coroutine still stops.
        return try {
            requestLine(lineId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.w(e)
            val errorMessage = "Unable to request line data for line with ID $lineId"
            // Parse failures get an extra error-level log naming the expected type, on top of the
            // warning above.
            if (e is JsonParseException) Timber.e(e, "Parsing failed for ${LinesResponse::class.java.simpleName}")
            // Timeouts, refused connections and unresolved hosts get the localized not-connected
            // string, fetched from a Context looked up in Koin's global container at failure time;
            // other exceptions keep the English message built above. For example, an
            // UnknownHostException for line id "42" yields the localized text, while an
            // IllegalStateException yields "Unable to request line data for line with ID 42".
            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected) else errorMessage
            Result.Error(NetworkCallException(message, e))
        }
    }

    /**
     * Same wrapping as getLine: thrown exceptions become a NetworkCallException and cancellation
     * is rethrown.
     */
    suspend fun getLineStops(lineId: String): Result<List<DirectionResponse>> {
        return try {
            requestLineStops(lineId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.w(e)
            val errorMessage = "Unable to get line stops"
            // List::class carries no element type, so the log names only List.
            if (e is JsonParseException) Timber.e(e, "Parsing failed for ${List::class.java.simpleName}")
            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected) else errorMessage
            Result.Error(NetworkCallException(message, e))
        }
    }

    /**
     * Only thrown exceptions are caught here; the two null-body errors from
     * requestRealTimeVehicles reach the caller unchanged.
     */
    suspend fun getRealTimeVehicles(lineId: String): Result<VehicleJourneysResponse.VehicleJourneysDirectionResponse> {
        return try {
            requestRealTimeVehicles(lineId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.w(e)
            val errorMessage = "Unable to get vehicles journey"
            if (e is JsonParseException) Timber.e(e, "Parsing failed for ${VehicleJourneysResponse.VehicleJourneysDirectionResponse::class.java.simpleName}")
            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected) else errorMessage
            Result.Error(NetworkCallException(message, e))
        }
    }

    /**
     * Wraps requestTodZoneInformation the same way, so a caller gets the zone body, an error built
     * from the response, a no-data error, or a NetworkCallException.
     */
    suspend fun getTodZoneInformation(lineId: String): Result<TodZoneResponse> {
        return try {
            requestTodZoneInformation(lineId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.w(e)
            val errorMessage = "Unable to get line stops"
            if (e is JsonParseException) Timber.e(e, "Parsing failed for ${TodZoneResponse::class.java.simpleName}")
            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected) else errorMessage
            Result.Error(NetworkCallException(message, e))
        }
    }

    /**
     * Wraps requestTwitterFeed; a Success here may hold an empty string when the service sent no
     * html.
     */
    suspend fun getTwitterFeed(lineId: String): Result<String> {
        return try {
            requestTwitterFeed(lineId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.w(e)
            val errorMessage = "Unable to get a twitter feed for a line with ID $lineId"
            if (e is JsonParseException) Timber.e(e, "Parsing failed for ${String::class.java.simpleName}")
            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected) else errorMessage
            Result.Error(NetworkCallException(message, e))
        }
    }
}
