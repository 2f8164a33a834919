package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * Answer of the lines endpoint.
 */
data class Lines(
    @SerializedName("pagination")
    val pagination: Pagination? = null,
    @SerializedName("disruptions")
    val disruptions: List<Disruption>? = null,
    @SerializedName("lines")
    val lines: List<Line>? = null,
    @SerializedName("feed_publishers")
    val feedPublishers: List<FeedPublisher>? = null,
    @SerializedName("links")
    val links: List<LinkSchema>? = null,
    @SerializedName("notes")
    val notes: List<Note>? = null,
    @SerializedName("context")
    val context: Context? = null,
    @SerializedName("error")
    val error: Error? = null
)
