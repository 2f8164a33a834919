/*
 * Wraps a remote schedule source, keeping the last successful airport list in memory and logging
 * failed results as warnings. getAirports always fetches and, on success, replaces the cache.
 * getCachedAirports returns the stored list when one exists and otherwise falls through to that
 * fetch. Flight schedules and stop-point directions are passed straight through, with errors
 * logged but still returned to the caller.
 */
package com.`is`.android.data.schedules

import com.calberio.core.utilities.result.Result
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection
import com.calberio.log.Timber
import com.`is`.android.data.schedules.model.AirportResponse
import com.`is`.android.data.schedules.model.FlightSchedulesResponse

class ScheduleRepository(private val remoteDataSource: ScheduleRemoteDataSource) {

    /**
     * Null until the first successful load; a failed load leaves any previously cached list in
     * place.
     */
    private var cachedAirportItems: List<AirportResponse>? = null

    private suspend fun getAndCacheAirports(): Result<List<AirportResponse>> {
        return remoteDataSource.loadAirports().also {
            when (it) {
                is Result.Success -> setCachedAirportItems(it.data)
                is Result.Error -> Timber.w(it.exception.cause, it.exception.localizedMessage)
            }
        }
    }

    private fun setCachedAirportItems(items: List<AirportResponse>) {
        cachedAirportItems = items
    }

    suspend fun getAirports(): Result<List<AirportResponse>> = getAndCacheAirports()

    /**
     * Once a list is cached, this never hits the network again, so later server changes are only
     * seen through getAirports.
     */
    suspend fun getCachedAirports(): Result<List<AirportResponse>> = cachedAirportItems?.let {
        Result.Success(it)
    } ?: getAirports()

    suspend fun getFlightSchedules(airportId: String?): Result<FlightSchedulesResponse> =
        remoteDataSource.loadFlightSchedules(airportId)
            .also {
                if (it is Result.Error) {
                    Timber.w(it.exception.cause, it.exception.localizedMessage)
                }
            }

    suspend fun getStopPointDirections(lineId: String, stopPoints: Boolean = false): Result<List<ScheduleDirection>> =
        remoteDataSource.loadStopPointDirections(lineId, stopPoints)
            .also {
                if (it is Result.Error) {
                    Timber.w(it.exception.cause, it.exception.localizedMessage)
                }
            }

}
