package com.calberio.feature.networkfavorites.networkmodels

import com.google.gson.annotations.SerializedName

data class SubNetwork(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("name")
    val name: String? = null
)
