package com.`is`.android.domain.usecases.favoritejourney

import com.google.gson.Gson
import com.calberio.instantbase.model.trip.Journey
import com.calberio.repository.journey.data.JourneyRepository

/**
 * The favourite journeys with their uuid, decoded from the JSON they are stored as; an entry whose
 * JSON does not parse is left out and the others keep their order.
 */
class GetFavoriteJourneysLocalUseCase(private val repository: JourneyRepository, private val gson: Gson) {
    suspend operator fun invoke(): List<Pair<String, Journey>> = repository.getFavoriteJourneys().mapNotNull {
        runCatching {
            it.uuid to gson.fromJson(it.journey, Journey::class.java)
        }.getOrNull()
    }
}
