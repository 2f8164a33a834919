/*
 * Gson binding for a menu payload: primary and secondary item lists with empty defaults, whose
 * items hold a nullable id, web link and app link.
 */
package com.calberio.repository.menu

import com.google.gson.annotations.SerializedName

data class MenuItemsResponse(
    @SerializedName("primary_items") val primaryItems : List<ItemResponse> = listOf(),
    @SerializedName("secondary_items") val secondaryItems : List<ItemResponse> = listOf()
) {

    data class ItemResponse(
        @SerializedName("id") val id : String? = null,
        @SerializedName("web_url") val webUrlRes : String? = null,
        @SerializedName("app_url") val appUrlRes : String? = null
    )

}
