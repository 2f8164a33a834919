/*
 * Gson model of a fare result: its links, a found flag and an optional total Cost.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class Fare(
    @SerializedName("links")
    val links: List<LinkSchema>,

    @SerializedName("found")
    val found: Boolean = false,

    @SerializedName("total")
    val total: Cost? = null

)
