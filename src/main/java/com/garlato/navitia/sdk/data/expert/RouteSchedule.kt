/*
 * Bundles one route's schedule as read by Gson: additional_informations text, which must be
 * supplied, with optional display details, timetable, geometry and links.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class RouteSchedule(
        @SerializedName("additional_informations")
        val additionalInformations: String,

        @SerializedName("display_informations")
        val displayInformations: RouteDisplayInformation? = null,

        @SerializedName("table")
        val table: Table? = null,


        @SerializedName("geojson")
        val geojson: MultiLineStringSchema? = null,
        @SerializedName("links")
        val links: List<LinkSchema> = emptyList()
)
