/*
 * Removes the recent journey stored under uuid and returns whatever the repository's delete
 * returns.
 */
package com.`is`.android.domain.usecases.recentjourney

import com.calberio.repository.journey.data.JourneyRepository

class DeleteRecentJourneyLocalUseCase(private val repository: JourneyRepository) {
    suspend operator fun invoke(uuid: String) = repository.deleteRecentJourney(uuid)
}
