/*
 * Links a journey id to journeys, an index and a journey type given as text. All fields are
 * required.
 */
package com.calberio.repository.journey.data.model

data class RoadmapJourneyItem(
    val journeyId: String,
    val journeys: String,
    val journeyIndex: Int,
    val journeyType: String
)
