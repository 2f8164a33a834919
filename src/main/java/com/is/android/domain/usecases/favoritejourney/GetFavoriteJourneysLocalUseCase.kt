package com.`is`.android.domain.usecases.favoritejourney

import com.google.gson.Gson
import com.calberio.instantbase.model.trip.Journey
import com.calberio.repository.journey.data.JourneyRepository

/**
 * The stored favourite journeys, decoded from their JSON like the recent ones.
 */
class GetFavoriteJourneysLocalUseCase(private val repository: JourneyRepository, private val gson: Gson) {
    suspend operator fun invoke(): List<Pair<String, Journey>> = repository.getFavoriteJourneys().mapNotNull {
        // An entry whose JSON fails to parse is dropped; the others keep their order.
        runCatching { it.uuid to gson.fromJson(it.journey, Journey::class.java) }.getOrNull()
    }
}
