/*
 * Gson binding for a grouped menu: a list of groups, each with a nullable id, title and
 * description plus items reusing MenuItemsResponse.ItemResponse.
 */
package com.calberio.repository.menu

import com.google.gson.annotations.SerializedName

data class MenuItemsResponseV2(
		@SerializedName("items") val items: List<ResponseGroup> = listOf()
)
{
  data class ResponseGroup(
		  @SerializedName("group_id") val groupId: String? = null,
		  @SerializedName("items") val items: List<MenuItemsResponse.ItemResponse> = listOf(),
		  @SerializedName("message_title") val messageTitle: String? = null,
		  @SerializedName("message_description") val messageDescription: String? = null
  )
}
