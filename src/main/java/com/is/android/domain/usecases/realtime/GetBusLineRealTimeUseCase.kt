/*
 * Converts each real-time entry of the line with toLineVehicle, which yields several vehicles per
 * entry, and flattens them all into one set.
 */
package com.`is`.android.domain.usecases.realtime

import com.calberio.core.utilities.result.Result
import com.calberio.repository.core.data.line.LineRepository
import com.`is`.android.data.line.model.LineVehicle
import com.`is`.android.data.line.model.toLineVehicle

/**
 * The vehicles running on a line now, in both directions.
 */
class GetBusLineRealTimeUseCase(private val repository: LineRepository) {

    /**
     * toSet drops vehicles that are equal as LineVehicle values, and an Error passes through
     * unchanged.
     */
    suspend operator fun invoke(lineId: String): Result<Set<LineVehicle>> =
        when (val result = repository.getRealTimeVehicles(lineId)) {
            is Result.Success -> Result.Success(result.data.flatMap { it.toLineVehicle() }.toSet())
            is Result.Error -> result
        }
}
