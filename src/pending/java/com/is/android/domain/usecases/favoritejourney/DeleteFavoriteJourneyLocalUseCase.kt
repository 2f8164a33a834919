package com.`is`.android.domain.usecases.favoritejourney

import com.calberio.repository.journey.data.JourneyRepository

class DeleteFavoriteJourneyLocalUseCase(private val repository: JourneyRepository) {
    suspend operator fun invoke(uuid: String) = repository.deleteFavoriteJourney(uuid)
}
