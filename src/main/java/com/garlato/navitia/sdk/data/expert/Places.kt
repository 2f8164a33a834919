/*
 * Holds one deserialized places response, which Gson maps from the JSON keys named in each
 * SerializedName annotation.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * Unlike PhysicalModes, it has no pagination field; only disruptions and feedPublishers lack
 * Kotlin defaults.
 */
data class Places(
    @SerializedName("disruptions")
    val disruptions: List<Disruption>,

    @SerializedName("feed_publishers")
    val feedPublishers: List<FeedPublisher>,

    @SerializedName("places")
    val places: List<Place> = listOf(),

    @SerializedName("links")
    val links: List<LinkSchema> = listOf(),

    @SerializedName("context")
    val context: Context? = null,

    @SerializedName("error")
    val error: Error? = null
)
