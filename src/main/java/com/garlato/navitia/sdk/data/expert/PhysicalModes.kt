/*
 * Holds one deserialized physical-modes response. Gson fills each property from the JSON key named
 * in its SerializedName annotation, so a property can be renamed without changing the keys it
 * reads.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * Pagination, disruptions and feedPublishers have no defaults and must be supplied when built in
 * Kotlin; the other lists default to empty, and context and error default to null.
 */
data class PhysicalModes(
    @SerializedName("pagination")
    val pagination: Pagination,

    @SerializedName("disruptions")
    val disruptions: List<Disruption>,

    @SerializedName("feed_publishers")
    val feedPublishers: List<FeedPublisher>,

    @SerializedName("links")
    val links: List<LinkSchema> = listOf(),

    @SerializedName("physical_modes")
    val physicalModes: List<PhysicalMode> = listOf(),

    @SerializedName("notes")
    val notes: List<Note> = listOf(),

    @SerializedName("context")
    val context: Context? = null,

    @SerializedName("error")
    val error: Error? = null
)
