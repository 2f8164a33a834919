package com.calberio.feature.networkfavorites.networkmodels

import com.google.gson.annotations.SerializedName

/**
 * A favourite address as the favourites service sends it.
 */
data class FavoriteAddress(
    @SerializedName("favoriteId")
    val favoriteId: String? = null,

    @SerializedName("label")
    val label: String? = null,

    @SerializedName("category")
    val category: String? = null,

    @SerializedName("address")
    val address: Address? = null
) {
    data class Address(
        @SerializedName("street")
        val street: String? = null,

        @SerializedName("city")
        val city: String? = null,

        @SerializedName("latitude")
        val latitude: Double? = null,

        @SerializedName("longitude")
        val longitude: Double? = null
    )
}
