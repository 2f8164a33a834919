/*
 * Request body for favoriting a point of interest; all three fields are required.
 */
package com.calberio.feature.networkfavorites.networkmodels

import com.google.gson.annotations.SerializedName

data class FavoritePoiRequest(
    @SerializedName("id") val id: String,
    @SerializedName("label") val label: String,
    @SerializedName("type") val type: String
)
