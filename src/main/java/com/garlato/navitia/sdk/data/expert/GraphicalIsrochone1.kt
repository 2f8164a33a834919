package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * Answer of the isochrone endpoint: the areas reached within each duration.
 */
data class GraphicalIsrochone1(
    @SerializedName("isochrones")
    val isochrones: List<Map<String, Any>>? = null,
    @SerializedName("feed_publishers")
    val feedPublishers: List<FeedPublisher>? = null,
    @SerializedName("links")
    val links: List<LinkSchema>? = null,
    @SerializedName("warnings")
    val warnings: List<BetaEndpoints>? = null,
    @SerializedName("context")
    val context: Context? = null,
    @SerializedName("error")
    val error: Error? = null
)
