/*
 * Holds a begin and end date pair as strings; absent fields stay empty.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class PeriodDate(
    @SerializedName("begin") val begin: String = "",
    @SerializedName("end") val end: String = ""
)
