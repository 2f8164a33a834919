package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * A data provider.
 */
data class Contributor(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("license")
    val license: String? = null,
    @SerializedName("website")
    val website: String? = null
)
