package com.calberio.route.domain

import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.repository.journey.data.model.RoadmapJourneyItem

/**
 * Finds the cached journey of a result list, by its itinerary type and id, to open its roadmap.
 */
class StartRoadMapUseCase(private val repository: JourneyRepository) {

    operator fun invoke(key: String, id: String): RoadmapJourneyItem? =
        repository.startRoadMapWithJourneyItem(key, id)
}
