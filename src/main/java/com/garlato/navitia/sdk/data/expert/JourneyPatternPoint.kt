/*
 * Binds the id and stop_point JSON keys for Gson.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * stopPoint defaults to null.
 */
data class JourneyPatternPoint (
	@SerializedName("id") val id : String,
	@SerializedName("stop_point") val stopPoint : StopPoint? = null
)
