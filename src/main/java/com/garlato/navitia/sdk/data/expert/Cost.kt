package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * A price.
 */
data class Cost(
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("currency")
    val currency: String? = null
)
