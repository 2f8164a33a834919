/*
 * Maps a terminus schedules response from JSON. Pagination, disruptions, feed publishers and the
 * schedule list have no defaults, while links, notes and exceptions default to empty lists and
 * context and error to null.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class TerminusSchedules(
    @SerializedName("pagination")
    val pagination: Pagination,
    @SerializedName("disruptions")
    val disruptions: List<Disruption>,
    @SerializedName("feed_publishers")
    val feedPublishers: List<FeedPublisher>,
    @SerializedName("terminus_schedules")
    val terminusSchedules: List<TerminusSchedule>,
    @SerializedName("links")
    val links: List<LinkSchema> = listOf(),
    @SerializedName("notes")
    val notes: List<Note> = listOf(),
    @SerializedName("context")
    val context: Context? = null,
    @SerializedName("error")
    val error: Error? = null,
    @SerializedName("exceptions")
    val exceptions: List<Exception> = listOf()
)
