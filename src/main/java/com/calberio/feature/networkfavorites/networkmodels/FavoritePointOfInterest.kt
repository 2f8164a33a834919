/*
 * Gson model of a favorited point of interest that exposes only its id, label and PointOfInterest
 * payload; each field is null when its key is missing from the JSON.
 */
package com.calberio.feature.networkfavorites.networkmodels

import com.google.gson.annotations.SerializedName

data class FavoritePointOfInterest(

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

    @SerializedName("pointOfInterest")
    val pointOfInterest: PointOfInterest? = null,

    @SerializedName("type")
    private val type: String? = null
)
