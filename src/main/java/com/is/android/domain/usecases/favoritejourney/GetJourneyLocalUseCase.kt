package com.`is`.android.domain.usecases.favoritejourney

import com.google.gson.Gson
import com.calberio.instantbase.model.trip.Journey
import com.calberio.repository.journey.data.JourneyRepository

/**
 * Reads one stored journey, a favorite or a recent one, and decodes its JSON; null when none is
 * stored under that uuid or its JSON does not parse.
 */
class GetJourneyLocalUseCase(private val repository: JourneyRepository, private val gson: Gson) {
    suspend operator fun invoke(uuid: String, isRecent: Boolean): Journey? = runCatching {
        val item = if (isRecent) repository.getRecentJourney(uuid) else repository.getFavoriteJourney(uuid)
        gson.fromJson(item!!.journey, Journey::class.java)
    }.getOrNull()
}
