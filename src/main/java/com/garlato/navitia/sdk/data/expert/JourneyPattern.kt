/*
 * Maps a JSON journey pattern to Kotlin through Gson key names.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * Name and id are required, route may be null, and points default to empty.
 */
data class JourneyPattern (
	@SerializedName("name") val name : String,
	@SerializedName("id") val id : String,
	@SerializedName("route") val route : Route? = null,
	@SerializedName("journey_pattern_points") val journeyPatternPoints : List<JourneyPatternPoint> = emptyList()
)
