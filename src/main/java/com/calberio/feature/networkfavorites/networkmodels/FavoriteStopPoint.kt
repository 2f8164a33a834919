/*
 * Describes one favorite stop point: its ids, label and type, timestamps kept as raw strings, the
 * nested StopPoint and the lines serving it.
 */
package com.calberio.feature.networkfavorites.networkmodels

import com.google.gson.annotations.SerializedName

/**
 * All single-value fields are nullable with a null default and lines defaults to empty, so absent
 * JSON keys leave them unset.
 */
data class FavoriteStopPoint(
    @SerializedName("category")
    val category: String? = null,

    @SerializedName("createdAt")
    val createdAt: String? = null,

    @SerializedName("favoriteId")
    val favoriteId: String? = null,

    @SerializedName("label")
    val label: String? = null,

    @SerializedName("lastUpdated")
    val lastUpdated: String? = null,

    @SerializedName("stopPoint")
    val stopPoint: StopPoint? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("lines")
    val lines: List<Line> = emptyList(),
)
