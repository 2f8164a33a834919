/*
 * Gson fills a disrupted section's routes and its from and to public-transport objects, which
 * default to an empty list and null.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class ImpactedSection(
	@SerializedName("routes")
	val routes: List<Route> = emptyList(),
	/**
	 * (journey)
	 */
	@SerializedName("to")
	val to: PtObject? = null,
	/**
	 * (journey)
	 */
	@SerializedName("from")
	val from: PtObject? = null
)
