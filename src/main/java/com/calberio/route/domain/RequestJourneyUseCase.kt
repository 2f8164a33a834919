/*
 * Requests a journey for a mode and parameters from the journey repository, and returns only the
 * reply's estimatedResults flag.
 */
package com.calberio.route.domain

import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.repository.journey.data.JourneyRepository

class RequestJourneyUseCase(private val repository: JourneyRepository) {

    suspend operator fun invoke(mode: String, parameters: JourneyRequest): Result<Boolean> {
        val result = repository.requestJourney(mode, parameters)
        // An Error passes through unchanged, while a Success is rewrapped with just
        // estimatedResults.
        return when (result) {
            is Result.Error -> result
            is Result.Success -> Result.Success(result.data.estimatedResults)
        }
    }

}
