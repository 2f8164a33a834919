/*
 * Holds one calendars response, with Gson filling each property from the JSON key named in its
 * SerializedName annotation.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * Pagination, disruptions, calendars and feed publishers must always be passed. Links and notes
 * default to empty lists, and context and error default to null.
 */
data class Calendars (

    @SerializedName("pagination")
    val pagination: Pagination,
    @SerializedName("disruptions")
    val disruptions: List<Disruption>,
    @SerializedName("calendars")
    val calendars: List<Calendar>,
    @SerializedName("feed_publishers")
    val feedPublishers: List<FeedPublisher>,
    @SerializedName("links")
    val links: List<LinkSchema> = listOf(),
    @SerializedName("notes")
    val notes: List<Note> = listOf(),
    @SerializedName("context")
    val context: Context? = null,

    @SerializedName("error")
    val error: Error? = null

)
