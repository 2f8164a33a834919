package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * Answer of the equipment reports endpoint.
 */
data class EquipmentReports(
    @SerializedName("pagination")
    val pagination: Pagination? = null,
    @SerializedName("disruptions")
    val disruptions: List<Disruption>? = null,
    @SerializedName("equipment_reports")
    val equipmentReports: List<EquipmentReport>? = null,
    @SerializedName("feed_publishers")
    val feedPublishers: List<FeedPublisher>? = null,
    @SerializedName("links")
    val links: List<LinkSchema>? = null,
    @SerializedName("notes")
    val notes: List<Note>? = null,
    @SerializedName("context")
    val context: Context? = null,
    @SerializedName("error")
    val error: Error? = null
)
