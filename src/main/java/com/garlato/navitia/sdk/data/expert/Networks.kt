package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * Networks API response.
 */
data class Networks(
    @SerializedName("pagination")
    val pagination: Pagination, // Page information.
    @SerializedName("disruptions")
    val disruptions: List<Disruption>,
    @SerializedName("feed_publishers")
    val feedPublishers: List<FeedPublisher>,
    @SerializedName("links")
    val links: List<LinkSchema> = emptyList(),
    @SerializedName("notes")
    val notes: List<Note> = emptyList(),
    @SerializedName("context")
    val context: Context? = null,
    @SerializedName("error")
    val error: Error? = null,
    @SerializedName("networks")
    val networks: List<Network> = emptyList(),
)
