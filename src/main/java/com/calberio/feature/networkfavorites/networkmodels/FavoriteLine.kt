/*
 * Gson model of a favorited line. The JSON may hold both a single line and a lines list, but only
 * line and favoriteId are exposed, so the list is parsed yet not readable from outside.
 */
package com.calberio.feature.networkfavorites.networkmodels

import com.google.gson.annotations.SerializedName

data class FavoriteLine(
    @SerializedName("category")
    private val category: String? = null,

    @SerializedName("createdAt")
    private val createdAt: String? = null,

    @SerializedName("favoriteId")
    val favoriteId: String? = null,

    @SerializedName("label")
    private val label: String? = null,

    @SerializedName("lastUpdated")
    private val lastUpdated: String? = null,

    @SerializedName("line")
    val line: Line? = null,

    @SerializedName("lines")
    private val lines: List<Line>? = null,

    @SerializedName("type")
    private val type: String? = null
)
