package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * Warning that an endpoint is in beta.
 */
data class BetaEndpoints(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("message")
    val message: String? = null
)
