/*
 * Groups one passage's display data, stop point, route, links and stop time from JSON; every field
 * has a default, so Gson fills absent ones with null or an empty list.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class Passage(
    @SerializedName("display_informations") val displayInformations: VJDisplayInformation? = null,
    @SerializedName("stop_point") val stopPoint: StopPoint? = null,
    @SerializedName("route") val route: Route? = null,
    @SerializedName("links") val links: List<LinkSchema> = emptyList(),
    @SerializedName("stop_date_time") val stopDateTime: StopDateTime? = null
)
