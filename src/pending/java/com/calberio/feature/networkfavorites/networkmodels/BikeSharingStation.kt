package com.calberio.feature.networkfavorites.networkmodels

import com.google.gson.annotations.SerializedName

data class BikeSharingStation(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("gisTypeId")
    val gisTypeId: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("lat")
    val lat: Double? = null,

    @SerializedName("lon")
    val lon: Double? = null,

    @SerializedName("operatorId")
    val operatorId: String? = null
)
