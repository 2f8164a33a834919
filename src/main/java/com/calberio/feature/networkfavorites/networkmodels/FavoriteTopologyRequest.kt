/*
 * Carries a type, an id and optional line ids as a JSON body.
 */
package com.calberio.feature.networkfavorites.networkmodels

import com.google.gson.annotations.SerializedName

data class FavoriteTopologyRequest(
    @SerializedName("type")
    val type: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("lineIds")
    val lineIds: List<String>?
)
