package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * A disruption: what it impacts, when, and the messages about it.
 */
data class Disruption(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("disruption_id")
    val disruptionId: String? = null,
    @SerializedName("impact_id")
    val impactId: String? = null,
    @SerializedName("disruption_uri")
    val disruptionUri: String? = null,
    @SerializedName("uri")
    val uri: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("severity")
    val severity: Severity? = null,
    @SerializedName("cause")
    val cause: String? = null,
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("contributor")
    val contributor: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null,
    @SerializedName("tags")
    val tags: List<String>? = null,
    @SerializedName("messages")
    val messages: List<Message>? = null,
    @SerializedName("application_periods")
    val applicationPeriods: List<Period>? = null,
    @SerializedName("impacted_objects")
    val impactedObjects: List<Impacted>? = null
)
