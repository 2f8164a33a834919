/*
 * Models a stop schedules response that Gson reads from JSON, each property bound to its JSON key
 * by SerializedName.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * Not every parameter has a default, so there is no no-arg constructor; when Gson builds this
 * class, absent keys stay null instead of taking these defaults.
 */
data class StopSchedules(
    @SerializedName("stop_schedules")
    val stopSchedules: List<StopSchedule>,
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
    @SerializedName("exceptions")
    val exceptions: List<Exception> = emptyList()
)
