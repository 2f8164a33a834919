package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * Answer of the routes endpoint.
 */
data class Routes(
    @SerializedName("pagination")
    val pagination: Pagination? = null,
    @SerializedName("disruptions")
    val disruptions: List<Disruption>? = null,
    @SerializedName("routes")
    val routes: List<Route>? = null,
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
