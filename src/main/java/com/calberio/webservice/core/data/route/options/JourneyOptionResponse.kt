/*
 * Gson model for a labelled group of journey option sections, defaulting to no sections.
 */
package com.calberio.webservice.core.data.route.options

import com.google.gson.annotations.SerializedName

data class JourneyOptionResponse(
    @SerializedName("sectionLabel")
    val sectionLabel: String? = null,
    @SerializedName("sections")
    val sections: List<JourneyOptionSectionResponse> = emptyList(),
)
