/*
 * Gson model of the server's reply to a favorite creation; only favoriteId is public, and each
 * field stays null when its key is absent from the JSON.
 */
package com.calberio.feature.networkfavorites.networkmodels

import com.google.gson.annotations.SerializedName

data class FavoriteCreationResponse(

    @SerializedName("favoriteId")
    val favoriteId: String? = null,

    @SerializedName("createdAt")
    private val createdAt: String? = null,

    @SerializedName("lastUpdated")
    private val lastUpdated: String? = null,

    @SerializedName("type")
    private val type: String? = null,

    @SerializedName("category")
    private val category: String? = null,

    @SerializedName("label")
    private val label: String? = null
)
