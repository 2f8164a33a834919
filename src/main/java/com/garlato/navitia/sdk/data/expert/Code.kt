package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * An identifier of an object in another system.
 */
data class Code(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("value")
    val value: String? = null
)
