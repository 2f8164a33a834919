/*
 * Describes one transit line read from JSON by Gson, with each property bound to its snake_case
 * key. A line lists its line groups and each group lists lines, so these objects nest within one
 * another in the JSON.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * Only code, links, id and name must be given when building a Line in Kotlin; every other property
 * defaults to an empty string, empty list or null.
 */
data class Line(
    @SerializedName("code")
    val code: String,
    @SerializedName("links")
    val links: List<LinkSchema>,
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("comment")
    val comment: String = "",
    @SerializedName("properties")
    val properties: List<Property> = listOf(),
    @SerializedName("network")
    val network: Network? = null,
    @SerializedName("color")
    val color: String = "",
    @SerializedName("routes")
    val routes: List<Route> = listOf(),
    @SerializedName("geojson")
    val geojson: MultiLineStringSchema? = null,
    @SerializedName("text_color")
    val textColor: String = "",
    @SerializedName("physical_modes")
    val physicalModes: List<PhysicalMode> = listOf(),
    @SerializedName("codes")
    val codes: List<Code> = listOf(),
    @SerializedName("comments")
    val comments: List<Comment> = listOf(),
    @SerializedName("closing_time")
    val closingTime: String = "",
    @SerializedName("opening_time")
    val openingTime: String = "",
    @SerializedName("commercial_mode")
    val commercialMode: CommercialMode? = null,
    @SerializedName("line_groups")
    val lineGroups: List<LineGroup> = listOf()
)
