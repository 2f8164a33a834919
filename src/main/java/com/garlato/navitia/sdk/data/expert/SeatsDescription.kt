package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * Seats of a shared ride.
 */
data class SeatsDescription(
    @SerializedName("total")
    val total: Int? = null,
    @SerializedName("available")
    val available: Int? = null
)
