/*
 * Holds one route decoded by Gson from a JSON object, each property bound to its JSON key by
 * @SerializedName. Name, links, direction type and id have no default, while nested lists default
 * to empty and nested objects to null.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class Route(

        @SerializedName("name")
        val name: String,

        @SerializedName("links")
        val links: List<LinkSchema>,

        @SerializedName("direction_type")
        val directionType: String,

        @SerializedName("id")
        val id: String,

        @SerializedName("direction")
        val direction: Place? = null,

        @SerializedName("codes")
        val codes: List<Code> = emptyList(),

        @SerializedName("physical_modes")
        val physicalModes: List<PhysicalMode> = emptyList(),

        @SerializedName("is_frequence")
        val isFrequence: IsFrequence? = null,

        @SerializedName("comments")
        val comments: List<Comment> = emptyList(),

        @SerializedName("geojson")
        val geojson: MultiLineStringSchema? = null,

        @SerializedName("stop_points")
        val stopPoints: List<StopPoint> = emptyList(),

        @SerializedName("line")
        val line: Line? = null
) {
    enum class IsFrequence (val value: String) {
        @SerializedName("False")
        FALSE("False");
    }
}
