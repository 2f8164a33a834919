/*
 * Builds the evict-line entries of a journey request from the repository's avoided lines, running
 * each conversion through safeTry and dropping any entry for which it returns null.
 */
package com.calberio.route.domain

import com.calberio.model.core.data.journey.AvoidLine
import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.model.core.data.journey.toJourneyRequestEvictLine
import com.calberio.repository.journey.data.JourneyRepository

class GetAvoidLinesRequestUseCase(private val repository: JourneyRepository) {
    suspend operator fun invoke(): List<JourneyRequest.EvictLine> {
        return repository.getAvoidLines().mapNotNull {
            safeTry(AvoidLine::class.simpleName ?: "Unknown", it) {
                it.toJourneyRequestEvictLine()
            }
        }
    }
}
