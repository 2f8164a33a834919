/*
 * Models one page of a trips response, read by Gson with the same pagination, disruption and
 * publisher fields as the traffic reports page.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * The first three parameters have no default and must be passed in Kotlin; links, notes and trips
 * default to empty lists, context and error to null.
 */
data class Trips(
    @SerializedName("pagination")
    val pagination: Pagination,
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
    @SerializedName("trips")
    val trips: List<Trip> = emptyList(),
)
