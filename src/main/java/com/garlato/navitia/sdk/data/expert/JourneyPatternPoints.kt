/*
 * Holds a paged response listing journey pattern points, with disruptions, feed publishers, links,
 * notes, context and an optional error, each filled by Gson from the JSON key named in its
 * annotation.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * Callers must pass pagination, disruptions and feed publishers when building this in Kotlin; the
 * other lists default to empty and context and error default to null.
 */
data class JourneyPatternPoints(
  @SerializedName("pagination") val pagination: Pagination,
  @SerializedName("disruptions") val disruptions: List<Disruption>,
  @SerializedName("feed_publishers") val feedPublishers: List<FeedPublisher>,
  @SerializedName("journey_pattern_points") val journeyPatternPoints: List<JourneyPatternPoint> = emptyList(),
  @SerializedName("links") val links: List<LinkSchema> = emptyList(),
  @SerializedName("notes") val notes: List<Note> = emptyList(),
  @SerializedName("context") val context: Context? = null,
  @SerializedName("error") val error: Error? = null
)
