/*
 * Gson model of one day and its flexible time windows; each nested Times entry holds raw start and
 * end strings.
 */
package com.calberio.webservice.core.data.route.options

import com.google.gson.annotations.SerializedName

data class FlextimeDateResponse(
    @SerializedName("day")
    val day: String? = null,
    @SerializedName("times")
    val times: List<Times> = emptyList(),
) {
    data class Times(
        @SerializedName("startDate")
        val startDate: String? = null,

        @SerializedName("endDate")
        val endDate: String? = null,
    )
}
