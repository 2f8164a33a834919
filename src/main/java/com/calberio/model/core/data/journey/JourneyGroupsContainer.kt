/*
 * Holds the top-level error list, the journey groups and an estimated-results flag.
 */
package com.calberio.model.core.data.journey

data class JourneyGroupsContainer(
    val errors: List<JourneyError>,
    val groups: List<JourneyGroup>,
    val estimatedResults: Boolean
)
