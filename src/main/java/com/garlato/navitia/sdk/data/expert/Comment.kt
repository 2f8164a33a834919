package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * A comment on an object.
 */
data class Comment(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("value")
    val value: String? = null
)
