/*
 * Reads the stored recent journeys and turns each saved JSON string back into a Journey, paired
 * with its uuid.
 */
package com.`is`.android.domain.usecases.recentjourney

import com.google.gson.Gson
import com.calberio.instantbase.model.trip.Journey
import com.calberio.repository.journey.data.JourneyRepository

class GetRecentJourneysLocalUseCase(private val repository: JourneyRepository, private val gson: Gson) {
    suspend operator fun invoke(): List<Pair<String, Journey>> = repository.getRecentJourneys().mapNotNull {
        // An entry whose JSON fails to parse is left out, so the rest of the list still loads.
        runCatching {
            val journey = gson.fromJson(it.journey, Journey::class.java)
            it.uuid to journey
        }.getOrNull()
    }
}
