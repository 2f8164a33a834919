/*
 * Gson model of the bottom menu JSON: a top-level items array whose entries each carry an optional
 * id, web_url and app_url string.
 */
package com.calberio.repository.bottommenu

import com.google.gson.annotations.SerializedName

public data class BottomMenuItemsResponse(
    @SerializedName("items")
    public val items: List<ItemResponse> = emptyList()
) {
    public data class ItemResponse(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("web_url")
        val webUrlRes: String? = null,
        @SerializedName("app_url")
        val appUrlRes: String? = null
    )
}
