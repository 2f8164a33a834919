/*
 * Holds a heat-map response that Gson reads, with each property taken from the JSON key named in
 * its @SerializedName.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * Context and error default to null when their keys are absent.
 */
data class HeatMap1(
	@SerializedName("links")
	val links: List<LinkSchema>,
	@SerializedName("warnings")
	val warnings: List<BetaEndpoints>,
	@SerializedName("heat_maps")
	val heatMaps: List<HeatMap>,
	@SerializedName("feed_publishers")
	val feedPublishers: List<FeedPublisher>,
	@SerializedName("context")
	val context: Context? = null,
	@SerializedName("error")
	val error: Error? = null
)
