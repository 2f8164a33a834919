/*
 * Gson model of a paged dataset response that carries its datasets with the disruptions, feed
 * publishers, links, notes, context and error sent alongside them.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class Datasets(
    @SerializedName("pagination")
    val pagination: Pagination,
    @SerializedName("disruptions")
    val disruptions: List<Disruption>,
    @SerializedName("feed_publishers")
    val feedPublishers: List<FeedPublisher>,
    @SerializedName("datasets")
    val datasets: List<Dataset> = listOf(),
    @SerializedName("links")
    val links: List<LinkSchema> = listOf(),
    @SerializedName("notes")
    val notes: List<Note> = listOf(),
    @SerializedName("context")
    val context: Context? = null,
    @SerializedName("error")
    val error: Error? = null
)
