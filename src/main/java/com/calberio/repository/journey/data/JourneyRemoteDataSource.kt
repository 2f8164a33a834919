/*
 * Wraps JourneyService calls for journeys, journey schedules, journey shapes and history KPIs, and
 * turns each HTTP response into a Result so exceptions never leave these methods. Each public
 * method runs its request inside try/catch. On an exception it logs it, picks a message and
 * returns Result.Error wrapping a NetworkCallException. Three public methods leave the response
 * check to a private request helper, while getJourneyShape does that check inline. Every call
 * except getJourney takes the network id from the injected AppNetworkManager instead of from the
 * caller.
 */
package com.calberio.repository.journey.data

import android.content.Context
import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.journey.api.JourneyService
import com.calberio.repository.journey.data.model.JourneySchedulesResponse
import com.calberio.sdk.R
import com.calberio.sdk.data.commons.NoDataException
import com.calberio.sdk.result.NetworkCallException
import com.calberio.webservice.route.data.JourneyRequest
import com.calberio.webservice.route.data.JourneysResponse
import com.calberio.webservice.route.data.KpiResponse
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.koin.core.context.GlobalContext

internal class JourneyRemoteDataSource(
    private val service: JourneyService,
    private val network: AppNetworkManager
) {
    /**
     * Returns whatever requestJourney produces. On any thrown exception it returns a Result.Error
     * whose NetworkCallException keeps the original exception as its cause. A timeout, a refused
     * connection or an unresolved host gets the localized not-connected string, and any other
     * exception gets a fixed English message.
     */
    suspend fun getJourney(mode: String, networkId: Int, parameters: JourneyRequest): Result<JourneysResponse> {
        return try {
            requestJourney(mode, networkId, parameters)
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) Timber.e(e, "Parsing failed %s", JourneysResponse::class.java.simpleName)
            val errorMessage = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException)
                // The Context comes from Koin's global container, so Koin must already be started
                // with a Context registered before a network failure reaches this line.
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            else
                "Unable to get journey"

            Result.Error(NetworkCallException(errorMessage, e))
        }
    }

    /**
     * All ten filters are nullable and are forwarded unchanged to requestJourneySchedule.
     * Exceptions are mapped exactly as in getJourney; only the fallback message differs.
     */
    suspend fun getJourneySchedule(stopAreaId: String?, stopPointId: String?, toStopAreaId: String?, toStopPointId: String?, direction: String?, lineId: String?, vehicleJourneyId: String?, destinationDisplay: String?, startDateTime: String?, destinationId: String?): Result<JourneySchedulesResponse> {
        try {
            return requestJourneySchedule(stopAreaId, stopPointId, toStopAreaId, toStopPointId, direction, lineId, vehicleJourneyId, destinationDisplay, startDateTime, destinationId)
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) Timber.e(e, "Parsing failed %s", JourneySchedulesResponse::class.java.simpleName)
            val errorMessage = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException)
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            else
                "Could not request journey schedules"

            return Result.Error(NetworkCallException(errorMessage, e))
        }
    }

    /**
     * This method checks the response itself. A body becomes Success, a successful response
     * without a body becomes NoDataException with 204, and a non-successful response is handed
     * whole to Result.Error.
     */
    suspend fun getJourneyShape(journeyId: String): Result<List<JourneysResponse.Group.ResultJourney.Journey.Path>> {
        return try {
            val response = service.getJourneyShape(network.id, journeyId)
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    Result.Success(body)
                } else {
                    Result.Error(NoDataException(), 204)
                }
            } else {
                Result.Error(response)
            }
        } catch (e: Exception) {
            Timber.w(e)
            // Generic type arguments are erased at runtime, so the log names only List and not the
            // Path element type.
            if (e is JsonParseException) Timber.e(e, "Parsing failed %s", List::class.java.simpleName)
            val errorMessage = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException)
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            else
                ""

            Result.Error(NetworkCallException(errorMessage, e))
        }
    }

    /**
     * The from and to Long values are passed through together with the current network id.
     * Exceptions are mapped as in getJourney.
     */
    suspend fun getJourneysHistoryKpis(from: Long, to: Long): Result<List<KpiResponse>> {
        return try {
            requestJourneysHistoryKpis(from, to)
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) Timber.e(e, "Parsing failed %s", List::class.java.simpleName)
            val errorMessage = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException)
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            else
                "Failed to get journeys report"

            Result.Error(NetworkCallException(errorMessage, e))
        }
    }

    /**
     * Every failure path here returns an IOException whose text includes the HTTP code and
     * message; none of them passes the Response to Result.Error.
     */
    private suspend fun requestJourney(mode: String, networkId: Int, parameters: JourneyRequest): Result<JourneysResponse> {
        val response = service.getNewJourneysAsync(mode, networkId, parameters)
        return if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                // A body counts as usable when it has at least one group or at least one error.
                // For example, groups = [] with errors = null yields Result.Error, while groups =
                // [] with one error yields Success carrying that error.
                if (body.groups.isNullOrEmpty() && body.errors.isNullOrEmpty()) {
                    Result.Error(IOException("Journey groups body is null and no errors were passed ${response.code()} ${response.message()}"))
                } else {
                    Result.Success(body)
                }
            } else {
                Result.Error(IOException("Journey response body is null ${response.code()} ${response.message()}"))
            }
        } else {
            Result.Error(IOException("Error getting Journey response ${response.code()} ${response.message()}"))
        }
    }

    /**
     * Uses the same three-way split as getJourneyShape: a body becomes Success, a missing body
     * becomes NoDataException with 204, and a failed response goes whole to Result.Error.
     */
    private suspend fun requestJourneysHistoryKpis(from: Long, to: Long): Result<List<KpiResponse>> {
        val response = service.getJourneysHistoryKpi(network.id, from, to)
        return if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                Result.Success(body)
            } else {
                Result.Error(NoDataException(), 204)
            }
        } else {
            Result.Error(response)
        }
    }

    private suspend fun requestJourneySchedule(
        stopAreaId: String?,
        stopPointId: String?,
        toStopAreaId: String?,
        toStopPointId: String?,
        direction: String?,
        lineId: String?,
        vehicleJourneyId: String?,
        destinationDisplay: String?,
        startDateTime: String?,
        destinationId: String?
    ): Result<JourneySchedulesResponse> {
        // The arguments are passed by position, so their order must match the parameter order of
        // JourneyService.getJourneySchedules. Swapping two String? values would still compile but
        // would send the wrong filters.
        val response = service.getJourneySchedules(
            network.id,
            stopAreaId,
            stopPointId,
            toStopAreaId,
            toStopPointId,
            direction,
            lineId,
            vehicleJourneyId,
            destinationDisplay,
            startDateTime,
            destinationId
        )
        return if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                Result.Success(body)
            } else {
                Result.Error(NoDataException(), 204)
            }
        } else {
            Result.Error(response)
        }
    }
}
