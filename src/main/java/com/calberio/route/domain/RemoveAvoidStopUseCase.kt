/*
 * Removes the avoided stop with this id through the journey repository, then returns
 * Result.Success once that suspending call completes.
 */
package com.calberio.route.domain

import com.calberio.core.utilities.result.Result
import com.calberio.repository.journey.data.JourneyRepository

class RemoveAvoidStopUseCase(private val repository: JourneyRepository) {

    suspend operator fun invoke(id: String): Result<Unit> {
        repository.removeAvoidedStop(id)
        return Result.Success(Unit)
    }

}
