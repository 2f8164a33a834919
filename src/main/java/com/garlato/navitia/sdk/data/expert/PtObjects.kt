package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * @property disruptions List of Disruption
 */
data class PtObjects(
        @SerializedName("disruptions") val disruptions: List<Disruption>,
        @SerializedName("feed_publishers") val feedPublishers: List<FeedPublisher>,
        @SerializedName("links") val links: List<LinkSchema> = emptyList(),
        @SerializedName("context") val context: Context? = null,
        @SerializedName("error") val error: Error? = null,
        @SerializedName("pt_objects") val ptObjects: List<PtObject> = emptyList()
)
