package com.calberio.webservice.core.data.layouts

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson uses; absent keys
 * keep these defaults. A key sent as JSON null still writes null, even into the non-null lists.
 */
data class LayoutItemsResponse(
    @SerializedName("modes")
    val modes: List<String> = emptyList(),
    @SerializedName("proximities")
    val proximities: List<ProximityResponse> = emptyList(),
    @SerializedName("homePanel")
    val homePanel: List<String> = emptyList(),
    @SerializedName("homeWidgets")
    val homeWidgets: HomeWidgetsResponse? = null,
    @SerializedName("itineraryResultLayoutTabModes")
    val itineraryResultLayoutTabModes: List<LayoutTabModesResponse> = emptyList(),
    @SerializedName("displayTab")
    val displayTab: Boolean = false,
    @SerializedName("scheduleTabs")
    val scheduleTabs: List<TabConfigItemResponse>? = null,
    @SerializedName("useSectionsInPlacesSearch")
    val useSectionsInPlacesSearch: Boolean = false,
    @SerializedName("rocket")
    val rocket: RocketItemResponse? = null,
    @SerializedName("lastUpdate")
    val lastUpdate: String? = null,
    @SerializedName("itinerary_options")
    val itineraryOptions: List<String> = emptyList(),
    @SerializedName("appShortcuts")
    val appShortcuts: List<AppShortcutResponse>? = null,
    @SerializedName("disruptionsBoard")
    val boardConfiguration: List<BoardConfigurationItemResponse> = emptyList()
) {

    /**
     * groups stays null when the key is absent, which differs from an empty list.
     */
    data class BoardConfigurationItemResponse(
        @SerializedName("modes")
        val modes: List<String> = emptyList(),
        @SerializedName("groups")
        val groups: List<Group>? = null,
        @SerializedName("labelKey")
        val labelKey: String? = null,
    ) {
        /**
         * groupedBy reuses the schedule-tab grouping type, so both configurations share its JSON
         * shape.
         */
        data class Group(
            @SerializedName("headerKey")
            val headerKey: String? = null,
            @SerializedName("groupedBy")
            val groupedBy: TabConfigItemResponse.GroupResponse.GroupedByResponse? = null
        )
    }

    data class HomeWidgetsResponse(
        @SerializedName("liveWidgets")
        val liveWidgets: List<LiveWidgetsResponse> = emptyList(),
        @SerializedName("standardWidgets")
        val standardWidgets: List<StandardWidgetsResponse> = emptyList()
    ) {

        data class LiveWidgetsResponse(
            @SerializedName("type")
            val type: String? = null
        )

        /**
         * The Boolean flags are nullable, so an absent flag stays null rather than false.
         */
        data class StandardWidgetsResponse(
            @SerializedName("type")
            val type: String? = null,
            @SerializedName("withPlaceHolder")
            val withPlaceHolder: Boolean? = null,
            @SerializedName("withButton")
            val withButton: Boolean? = null,
            @SerializedName("required")
            val required: Boolean? = null,
            @SerializedName("activeByDefault")
            val activeByDefault: Boolean? = null
        )
    }
}
