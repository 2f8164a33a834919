/*
 * Gson model of one journey option section with a display mode, mode names, a child-visibility
 * flag and a nullable operator list.
 */
package com.calberio.webservice.core.data.route.options

import com.google.gson.annotations.SerializedName

data class JourneyOptionSectionResponse(
    @SerializedName("displayMode")
    val displayMode: String? = null,
    @SerializedName("modes")
    val modes: List<String> = emptyList(),
    @SerializedName("showChildren")
    val showChildren: Boolean? = null,
    @SerializedName("operators")
    val operators: List<String>? = null,
)
