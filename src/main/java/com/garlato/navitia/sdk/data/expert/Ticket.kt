/*
 * Maps a ticket from JSON. Name, cost, source id and id have no defaults, while comment defaults
 * to an empty string, links to an empty list and found to false.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class Ticket(
    @SerializedName("name")
    val name: String,
    @SerializedName("cost")
    val cost: Cost,
    @SerializedName("source_id")
    val sourceId: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("comment")
    val comment: String = "",
    @SerializedName("links")
    val links: List<LinkSchema> = listOf(),
    @SerializedName("found")
    val found: Boolean = false
)
