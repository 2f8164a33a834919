package com.calberio.feature.networkfavorites.networkmodels

import com.google.gson.annotations.SerializedName

/**
 * Body of an address favourite; built through the FavoriteAddressRequest function, which fixes the
 * type.
 */
data class FavoriteAddressRequest(
    @SerializedName("label")
    val label: String,
    @SerializedName("category")
    val category: String,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("street")
    val street: String,
    @SerializedName("zipCode")
    val zipCode: String?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("type")
    val type: String
)
