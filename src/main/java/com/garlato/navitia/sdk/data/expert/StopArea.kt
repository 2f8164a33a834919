/*
 * Gson maps a stop area with its name, id and links, plus codes, modes, lines, comments, regions
 * and stop points; only name, links and id have no defaults.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * The comment and comments fields come from separate JSON keys: one is a single string and the
 * other is a list of Comment objects.
 */
data class StopArea(
  @SerializedName("name") val name: String,
  @SerializedName("links") val links: List<LinkSchema>,
  @SerializedName("id") val id: String,
  @SerializedName("comment") val comment: String = "",
  @SerializedName("codes") val codes: List<Code> = listOf(),
  @SerializedName("physical_modes") val physicalModes: List<PhysicalMode> = listOf(),
  @SerializedName("lines") val lines: List<Line> = listOf(),
  @SerializedName("comments") val comments: List<Comment> = listOf(),
  @SerializedName("label") val label: String = "",
  @SerializedName("commercial_modes") val commercialModes: List<CommercialMode> = listOf(),
  @SerializedName("coord") val coord: Coord? = null,
  @SerializedName("administrative_regions") val administrativeRegions: List<Admin> = listOf(),
  @SerializedName("timezone") val timezone: String = "",
  @SerializedName("stop_points") val stopPoints: List<StopPoint> = listOf()
) {

}
