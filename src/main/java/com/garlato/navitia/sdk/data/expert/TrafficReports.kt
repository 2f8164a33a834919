/*
 * Models one page of a traffic reports response, where Gson fills each property from the JSON key
 * given in its SerializedName annotation.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * Pagination, disruptions, feed publishers and traffic reports have no default and must be passed
 * when built in Kotlin; links and notes default to empty lists, context and error to null.
 */
data class TrafficReports(
    @SerializedName("pagination")
    val pagination: Pagination,
    @SerializedName("disruptions")
    val disruptions: List<Disruption>,
    @SerializedName("feed_publishers")
    val feedPublishers: List<FeedPublisher>,
    @SerializedName("traffic_reports")
    val trafficReports: List<TrafficReport>,
    @SerializedName("links")
    val links: List<LinkSchema> = emptyList(),
    @SerializedName("notes")
    val notes: List<Note> = emptyList(),
    @SerializedName("context")
    val context: Context? = null,
    @SerializedName("error")
    val error: Error? = null,
)
