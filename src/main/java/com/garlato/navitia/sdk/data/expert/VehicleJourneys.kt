/*
 * Models one paged vehicle-journeys response read by Gson, pairing the VehicleJourney list with
 * pagination, disruptions and feed publishers.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * Only pagination, disruptions and feedPublishers lack Kotlin defaults; links, notes and
 * vehicleJourneys default to empty, context and error to null.
 */
data class VehicleJourneys(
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
    @SerializedName("vehicle_journeys")
    val vehicleJourneys: List<VehicleJourney> = emptyList()
)
