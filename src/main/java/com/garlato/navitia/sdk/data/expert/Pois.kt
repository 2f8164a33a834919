/*
 * Models one response carrying POIs, laid out like PoiTypes but with a pois list.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * Built in code, it needs pagination, disruptions and feed publishers; other lists start empty and
 * context and error null.
 */
data class Pois(
        @SerializedName("pagination") val pagination: Pagination,
        @SerializedName("disruptions") val disruptions: List<Disruption>,
        @SerializedName("feed_publishers") val feedPublishers: List<FeedPublisher>,
        @SerializedName("links") val links: List<LinkSchema> = emptyList(),
        @SerializedName("notes") val notes: List<Note> = emptyList(),
        @SerializedName("pois") val pois: List<Poi> = emptyList(),
        @SerializedName("context") val context: Context? = null,
        @SerializedName("error") val error: Error? = null
)
