/*
 * Gson model of a coverage listing: the required "regions" list, with optional links and request
 * context.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class Coverages(
    @SerializedName("regions")
    val regions: List<Coverage>,
    @SerializedName("links")
    val links: List<LinkSchema> = listOf(),
    @SerializedName("context")
    val context: Context? = null
)
