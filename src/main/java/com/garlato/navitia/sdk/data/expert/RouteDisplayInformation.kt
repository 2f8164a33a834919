/*
 * Holds the text used to present a route, with each property mapped from its JSON key by Gson.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class RouteDisplayInformation(
        @SerializedName("direction")
        val direction: String,

        @SerializedName("links")
        val links: List<LinkSchema>,

        @SerializedName("code")
        val code: String = "",

        @SerializedName("network")
        val network: String = "",

        @SerializedName("color")
        val color: String = "",

        @SerializedName("label")
        val label: String = "",

        @SerializedName("commercial_mode")
        val commercialMode: String = "",

        @SerializedName("text_color")
        val textColor: String = "",

        @SerializedName("name")
        val name: String = ""
)
