package com.`is`.android.domain.usecases

import com.calberio.core.utilities.result.Result
import com.`is`.android.data.schedules.ScheduleRepository
import com.`is`.android.data.schedules.model.Airport
import com.`is`.android.data.schedules.model.toAirport

class GetAirportsUseCase(private val repository: ScheduleRepository) {
    suspend operator fun invoke(cachedData: Boolean): Result<List<Airport>> {
        // The flag picks the cached or the remote source.
        val result = if (!cachedData) {
            repository.getAirports()
        } else {
            repository.getCachedAirports()
        }
        return when (result) {
            is Result.Success -> Result.Success(result.data.mapNotNull { it.toAirport() })
            is Result.Error -> result
        }
    }
}
