/*
 * Gson model wrapping the flextimeDates list of FlextimeDateResponse days.
 */
package com.calberio.webservice.core.data.route.options

import com.google.gson.annotations.SerializedName

data class LayoutItineraryResponse(
    @SerializedName("flextimeDates")
    val flextimeDate: List<FlextimeDateResponse> = emptyList(),
)
