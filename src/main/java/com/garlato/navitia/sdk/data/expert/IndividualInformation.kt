package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * The driver of a shared ride.
 */
data class IndividualInformation(
    @SerializedName("alias")
    val alias: String? = null,
    @SerializedName("gender")
    val gender: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("rate")
    val rate: Float? = null,
    @SerializedName("rate_count")
    val rateCount: Int? = null
)
