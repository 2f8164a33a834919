/*
 * Asks the repository to remove the avoided line with the given id and reports success once that
 * call returns; an exception from the repository propagates to the caller.
 */
package com.calberio.route.domain

import com.calberio.core.utilities.result.Result
import com.calberio.repository.journey.data.JourneyRepository

class RemoveAvoidLineUseCase(
    private val repository: JourneyRepository
) {
    suspend operator fun invoke(id: String): Result<Unit> {
        repository.removeAvoidedLine(id)

        return Result.Success(Unit)
    }
}
