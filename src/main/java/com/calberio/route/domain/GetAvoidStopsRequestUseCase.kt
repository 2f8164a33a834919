/*
 * Builds the evict-stop entries of a journey request from the repository's avoided stops, running
 * each conversion through safeTry and dropping any entry for which it returns null.
 */
package com.calberio.route.domain

import com.calberio.model.core.data.journey.AvoidStop
import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.model.core.data.journey.toJourneyRequestEvictStop
import com.calberio.repository.journey.data.JourneyRepository

class GetAvoidStopsRequestUseCase(private val repository: JourneyRepository) {
    suspend operator fun invoke(): List<JourneyRequest.EvictStop> {
        return repository.getAvoidedStops().mapNotNull {
            safeTry(AvoidStop::class.simpleName ?: "Unknown", it) {
                it.toJourneyRequestEvictStop()
            }
        }
    }
}
