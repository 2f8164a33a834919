/*
 * Serialises the journey with the injected Gson and wraps it in a JourneyItem keyed by the
 * caller's uuid. The repository's Result is returned unchanged.
 */
package com.`is`.android.domain.usecases.favoritejourney

import com.google.gson.Gson
import com.calberio.core.utilities.result.Result
import com.calberio.instantbase.model.trip.Journey
import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.repository.journey.data.model.JourneyItem
import com.calberio.repository.journey.data.model.JourneyType

/**
 * Stores the journey as JSON under the FAVORITE type, as SaveJourneyAsRecentLocalUseCase does for
 * recents.
 */
class AddFavoriteJourneyLocalUseCase(private val repository: JourneyRepository, private val gson: Gson) {
    /**
     * Passing the same uuid to GetJourneyLocalUseCase or DeleteFavoriteJourneyLocalUseCase reads
     * this entry back or removes it.
     */
    suspend operator fun invoke(uuid: String, journey: Journey): Result<Unit> =
        repository.addFavoriteJourney(JourneyItem(uuid, gson.toJson(journey), JourneyType.FAVORITE))
}
