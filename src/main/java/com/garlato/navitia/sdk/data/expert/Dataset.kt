/*
 * Gson model of one dataset: its id, realtime level, description, system, validation date range
 * and an optional contributor.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class Dataset(
    @SerializedName("id")
    val id: String,
    @SerializedName("realtime_level")
    val realtimeLevel: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("system")
    val system: String = "",
    @SerializedName("start_validation_date")
    val startValidationDate: String = "",
    @SerializedName("end_validation_date")
    val endValidationDate: String = "",
    @SerializedName("contributor")
    val contributor: Contributor? = null
)
