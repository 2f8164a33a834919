/*
 * Fetches a line's stops, converts each entry with toLineStop, and sorts the results into a
 * LineStops by their Outward or Return subtype. An Error result is returned untouched.
 */
package com.`is`.android.domain.usecases.realtime

import com.calberio.core.utilities.result.Result
import com.calberio.repository.core.data.line.LineRepository
import com.`is`.android.data.line.model.LineStop
import com.`is`.android.data.line.model.LineStops
import com.`is`.android.data.line.model.toLineStop

/**
 * The outward and return stops of a line; a direction the line does not have stays null.
 */
class GetBusLineStopsUseCase(private val repository: LineRepository) {

    suspend operator fun invoke(lineId: String): Result<LineStops> =
        when (val result = repository.getLineStops(lineId)) {
            is Result.Success -> {
                // Only the first converted entry of each subtype is used. With two Outward
                // entries, for example, the second one is ignored.
                val stops = result.data.map { it.toLineStop() }
                Result.Success(
                    LineStops(
                        outwardDirection = stops.filterIsInstance<LineStop.Outward>().firstOrNull(),
                        returnDirection = stops.filterIsInstance<LineStop.Return>().firstOrNull(),
                    )
                )
            }
            is Result.Error -> result
        }
}
