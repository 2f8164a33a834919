/*
 * Fetches airports, flight schedules and a line's stop-point directions from InstantCoreService,
 * always passing network.id as the first argument. Each public load function delegates to its
 * private request function, which maps a successful response to Result.Success and otherwise
 * returns Result.Error with an IOException naming the HTTP code and message. Exceptions thrown
 * along the way are caught in the load function, logged, and returned as Result.Error wrapping a
 * NetworkCallException.
 */
package com.`is`.android.data.schedules

import android.content.Context
import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdk.R
import com.calberio.sdk.result.NetworkCallException
import com.`is`.android.data.remote.InstantCoreService
import com.`is`.android.data.schedules.model.AirportResponse
import com.`is`.android.data.schedules.model.FlightSchedulesResponse
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.koin.core.context.GlobalContext
import retrofit2.awaitResponse

class ScheduleRemoteDataSource(private val service: InstantCoreService, private val network: AppNetworkManager) {

	suspend fun loadAirports() : Result<List<AirportResponse>> {
		return try {
			requestAirports()
		} catch (e: Exception) {
			Timber.w(e)
			// Parse failures are logged a second time at error level; the class name printed is
			// List, not the element type.
			if (e is JsonParseException) Timber.e(e, "Parsing failed ${List::class.java.simpleName}")
			// Connectivity failures get the localized "not connected" message
			Result.Error(NetworkCallException(
				if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException)
					GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
				else "Unable to load airports", e))
		}
	}

	suspend fun loadFlightSchedules(airportId: String?) : Result<FlightSchedulesResponse> {
		return try {
			requestFlightSchedules(airportId)
		} catch (e: Exception) {
			Timber.w(e)
			if (e is JsonParseException) Timber.e(e, "Parsing failed ${FlightSchedulesResponse::class.java.simpleName}")
			Result.Error(NetworkCallException(
				if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException)
					GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
				else "Unable to load flight schedules", e))
		}
	}

	/**
	 * stopPoints defaults to false and is forwarded unchanged to the service call.
	 */
	suspend fun loadStopPointDirections(lineId: String, stopPoints: Boolean = false) : Result<List<ScheduleDirection>> {
		return try {
			requestStopPointDirections(lineId, stopPoints)
		} catch (e: Exception) {
			Timber.w(e)
			if (e is JsonParseException) Timber.e(e, "Parsing failed ${List::class.java.simpleName}")
			Result.Error(NetworkCallException(
				if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException)
					GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
				else "Unable to load StopPoint directions", e))
		}
	}

	private suspend fun requestAirports(): Result<List<AirportResponse>> {
		val response = service.getAirportsAsync(network.id)
		// A success whose body or airports list is null falls through to the Error below, so that
		// message can carry a 2xx code.
		if(response.isSuccessful) response.body()?.airports?.let { return Result.Success(it) }
		return Result.Error(IOException("Error getting airports ${response.code()} ${response.message()}"))
	}

	private suspend fun requestFlightSchedules(airportId: String?): Result<FlightSchedulesResponse> {
		val response = service.getFlightSchedulesAsync(network.id, airportId)
		// A successful response with a null body makes !! throw, which loadFlightSchedules catches
		// and reports as "Unable to load flight schedules".
		return if (response.isSuccessful) Result.Success(response.body()!!)
		else Result.Error(IOException("Error getting flight schedules ${response.code()} ${response.message()}"))
	}

	private suspend fun requestStopPointDirections(lineId: String, stopPoints: Boolean): Result<List<ScheduleDirection>> {
		// awaitResponse is Retrofit's suspending extension on Call, so this service method yields
		// a Call, whereas the two calls above are used directly as responses.
		val response = service.getLineSortedStopPointsDirections(network.id, lineId, stopPoints).awaitResponse()
		if(response.isSuccessful) response.body()?.directions?.let { return Result.Success(it) }
		return Result.Error(IOException("Error StopPoint directions ${response.code()} ${response.message()}"))
	}
}
