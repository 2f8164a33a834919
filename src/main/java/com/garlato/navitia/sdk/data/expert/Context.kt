package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * Context of an answer: the time it was made at and the coverage's time zone.
 */
data class Context(
    @SerializedName("current_datetime")
    val currentDatetime: String? = null,
    @SerializedName("timezone")
    val timezone: String? = null
)
