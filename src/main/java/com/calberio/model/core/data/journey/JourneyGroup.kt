/*
 * Holds one group's journey results, its own errors and a section flag.
 */
package com.calberio.model.core.data.journey

data class JourneyGroup(
    val group: String?,
    val displaySection: Boolean,
    val errors: List<JourneyError>,
    val results: JourneysContainer
)
