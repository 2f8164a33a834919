package com.`is`.android.domain.schedules

import com.calberio.core.utilities.result.Result
import com.`is`.android.data.schedules.ScheduleRepository
import com.`is`.android.data.schedules.model.FlightSchedule
import com.`is`.android.data.schedules.model.toFlightSchedule

class GetFlightSchedulesUseCase(private val repository: ScheduleRepository) {
    suspend operator fun invoke(airportId: String): Result<FlightSchedule> {
        val result = repository.getFlightSchedules(airportId)
        return when (result) {
            is Result.Success -> Result.Success(result.data.toFlightSchedule() ?: FlightSchedule())
            is Result.Error -> result
        }
    }
}
