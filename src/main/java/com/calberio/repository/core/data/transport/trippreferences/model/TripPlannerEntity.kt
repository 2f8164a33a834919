/*
 * Flat record of trip planner preferences, with its profiles and excluded modes stored as name
 * strings.
 */
package com.calberio.repository.core.data.transport.trippreferences.model

data class TripPlannerEntity(
    val database_id: Long = 0,
    val bike_profile: String,
    val walk_profile: String,
    val excluded_modes: List<String>,
    val show_accessibility: Boolean,
    val wheelchair_accessible: Boolean
)
