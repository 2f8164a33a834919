/*
 * Saves a journey as a recent one by turning it into JSON with Gson and storing it under the given
 * uuid with type RECENT.
 */
package com.`is`.android.domain.usecases.recentjourney

import com.google.gson.Gson
import com.calberio.instantbase.model.trip.Journey
import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.repository.journey.data.model.JourneyItem
import com.calberio.repository.journey.data.model.JourneyType

class SaveJourneyAsRecentLocalUseCase(private val repository: JourneyRepository, private val gson: Gson) {
    suspend operator fun invoke(uuid: String, journey: Journey) {
        // GetRecentJourneysLocalUseCase parses this JSON back and silently skips any entry it
        // cannot read.
        repository.saveRecentJourney(JourneyItem(uuid, gson.toJson(journey), JourneyType.RECENT))
    }
}
