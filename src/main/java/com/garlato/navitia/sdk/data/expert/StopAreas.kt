/*
 * Maps one page of a stop-area listing response from JSON through Gson. Each property is bound by
 * its SerializedName key, not by its Kotlin name, so a renamed property keeps reading the same
 * key.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * Pagination, disruptions and feed publishers have no default value, unlike the five properties
 * after them.
 */
data class StopAreas(
    @SerializedName("pagination")
    val pagination: Pagination,

    @SerializedName("disruptions")
    val disruptions: List<Disruption>,

    @SerializedName("feed_publishers")
    val feedPublishers: List<FeedPublisher>,

    @SerializedName("links")
    val links: List<LinkSchema> = listOf(),

    @SerializedName("notes")
    val notes: List<Note> = listOf(),

    @SerializedName("context")
    val context: Context? = null,

    @SerializedName("error")
    val error: Error? = null,

    @SerializedName("stop_areas")
    val stopAreas: List<StopArea> = listOf()
)
