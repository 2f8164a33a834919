/*
 * Holds a start date and a days string, as read from JSON by Gson.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class ValidityPattern(
    @SerializedName("beginning_date")
    val beginningDate: String = "",
    @SerializedName("days")
    val days: String = ""
)
