package com.calberio.webservice.core.data.layouts

import com.google.gson.annotations.SerializedName

/**
 * A tab of the lines screen as the layout service sends it: its label key, its modes and how its
 * lines are grouped.
 */
data class TabConfigItemResponse(
    @SerializedName("labelKey")
    val labelKey: String? = null,
    @SerializedName("modes")
    val modes: List<String> = emptyList(),
    @SerializedName("groups")
    val groups: List<GroupResponse> = emptyList(),
) {
    data class GroupResponse(
        @SerializedName("headerKey")
        val headerKey: String? = null,
        @SerializedName("showedItems")
        val showedItems: Int? = null,
        @SerializedName("groupedBy")
        val groupedBy: GroupedByResponse? = null,
    ) {
        data class GroupedByResponse(
            @SerializedName("type")
            val type: String? = null,
            @SerializedName("commercialModes")
            val commercialModes: List<String> = emptyList(),
        )
    }
}
