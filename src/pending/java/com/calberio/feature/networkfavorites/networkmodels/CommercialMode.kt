package com.calberio.feature.networkfavorites.networkmodels

import com.google.gson.annotations.SerializedName

data class CommercialMode(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("color")
    val color: String? = null
)
