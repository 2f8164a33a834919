/*
 * Models one response carrying POI types, with Gson mapping each JSON key onto a property.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * Only pagination, disruptions and feed publishers lack defaults; lists default to empty, context
 * and error to null.
 */
data class PoiTypes(
        @SerializedName("pagination") val pagination: Pagination,
        @SerializedName("disruptions") val disruptions: List<Disruption>,
        @SerializedName("feed_publishers") val feedPublishers: List<FeedPublisher>,
        @SerializedName("links") val links: List<LinkSchema> = emptyList(),
        @SerializedName("notes") val notes: List<Note> = emptyList(),
        @SerializedName("context") val context: Context? = null,
        @SerializedName("error") val error: Error? = null,
        @SerializedName("poi_types") val poiTypes: List<PoiType> = emptyList()
)
