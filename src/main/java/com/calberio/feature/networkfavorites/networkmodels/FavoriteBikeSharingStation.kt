/*
 * Gson model of a favorited bike-sharing station. Every property has a default, so Kotlin emits a
 * no-argument constructor and keys missing from the JSON stay null. Only the station, id and label
 * are publicly readable.
 */
package com.calberio.feature.networkfavorites.networkmodels

import com.google.gson.annotations.SerializedName

data class FavoriteBikeSharingStation(

    @SerializedName("bikeSharingStation")
    val bikeSharingStation: BikeSharingStation? = null,

    @SerializedName("category")
    private val category: String? = null,

    @SerializedName("createdAt")
    private val createdAt: String? = null,

    @SerializedName("favoriteId")
    val favoriteId: String? = null,

    @SerializedName("label")
    val label: String? = null,

    @SerializedName("lastUpdated")
    private val lastUpdated: String? = null,

    @SerializedName("type")
    private val type: String? = null
)
