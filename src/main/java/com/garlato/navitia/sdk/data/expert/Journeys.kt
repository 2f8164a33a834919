/*
 * Holds a journey search response: found journeys with their tickets, links, disruptions, feed
 * publishers and notes, plus optional context, error and exceptions, each filled by Gson from its
 * annotated JSON key.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * Callers must pass tickets, links, disruptions and feed publishers when building this in Kotlin;
 * journeys, notes and exceptions default to empty, and context and error to null.
 */
data class Journeys(
  @SerializedName("tickets") val tickets: List<Ticket>,
  @SerializedName("links") val links: List<LinkSchema>,
  @SerializedName("disruptions") val disruptions: List<Disruption>,
  @SerializedName("feed_publishers") val feedPublishers: List<FeedPublisher>,
  @SerializedName("journeys") val journeys: List<Journey> = emptyList(),
  @SerializedName("notes") val notes: List<Note> = emptyList(),
  @SerializedName("context") val context: Context? = null,
  @SerializedName("error") val error: Error? = null,
  @SerializedName("exceptions") val exceptions: List<Exception> = emptyList()
)
