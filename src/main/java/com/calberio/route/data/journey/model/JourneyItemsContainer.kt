/*
 * Bundles a journey list with its section errors and the set's surrounding dates.
 */
package com.calberio.route.data.journey.model

data class JourneyItemsContainer(val journeyItems: List<JourneyItem>, val sectionErrors: List<JourneyItem.Result.JourneyError>, val metadata: JourneySetMetadata)
