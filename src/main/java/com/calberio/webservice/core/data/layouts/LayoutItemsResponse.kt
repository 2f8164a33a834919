/*
 * Maps the layout web-service response, deserialized by Gson, into the LayoutItems model.
 * toLayoutModels walks each raw list and turns its strings into enums or model objects. An entry
 * that fails to parse is logged with Timber.parser and dropped, so one bad value does not lose the
 * whole layout. When homeWidgets is absent, live and standard widgets are built from the homePanel
 * names before toHomeWidgetsModel runs. The extension functions below (proximity types, schedule
 * tabs, app shortcuts, home widgets) are called from toLayoutModels, and a Context is needed only
 * to turn schedule-tab header keys into string resources.
 */
package com.calberio.webservice.core.data.layouts
import com.google.gson.annotations.SerializedName
import android.content.Context
import com.calberio.core.utilities.option.none
import com.calberio.core.utilities.option.some
import com.calberio.ktulu.schedules.model.toModeModel
import com.calberio.log.Timber
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.HomePanels
import com.calberio.model.core.data.layouts.HomePanelsV2
import com.calberio.model.core.data.layouts.LayoutItems
import com.calberio.model.core.data.layouts.LayoutItems.BoardConfiguration
import com.calberio.model.core.data.layouts.LayoutItems.HomeWidgets
import com.calberio.model.core.data.layouts.LayoutItems.LayoutTabMode
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.layouts.ProximityFilters.Type
import com.calberio.model.core.data.layouts.RocketItem
import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.calberio.webservice.actions.data.toAction
import com.`is`.android.sharedextensions.getIdentifier
import kotlin.NoWhenBranchMatchedException

/**
 * Most JSON keys match the property names; "itinerary_options" and "disruptionsBoard" are the
 * exceptions, mapped to itineraryOptions and boardConfiguration.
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
     * The labelKey of an entry is copied into every BoardMode built from that entry's modes.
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
         * groupedBy reuses the schedule-tab shape, but toLayoutModels accepts only the type
         * "COMMERCIAL_MODE" here.
         */
        data class Group(
            @SerializedName("headerKey")
            val headerKey: String? = null,
            @SerializedName("groupedBy")
            val groupedBy: TabConfigItemResponse.GroupResponse.GroupedByResponse? = null
        )
    }

    /**
     * When this is present it is used as is, and homePanel is then not used to build widgets.
     */
    data class HomeWidgetsResponse(
        @SerializedName("liveWidgets")
        val liveWidgets: List<LiveWidgetsResponse> = emptyList(),
        @SerializedName("standardWidgets")
        val standardWidgets: List<StandardWidgetsResponse> = emptyList()
    ) {

        /**
         * type must exactly match a HomePanelsV2 constant name, or toHomeWidgetsModel drops the
         * entry.
         */
        data class LiveWidgetsResponse(
            @SerializedName("type")
            val type: String? = null
        )

        /**
         * toHomeWidgetsModel treats null flags as false, except activeByDefault, which becomes
         * true.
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

/**
 * Problems inside an entry are caught per entry, so the result holds only the values that parsed.
 * When rocketMapping is given, its result is used instead of the response's rocket, and
 * RocketItem() is the last fallback. appShortcuts stays none() only when the list is absent; a
 * present list becomes some(...) even if every shortcut is dropped.
 */
internal fun LayoutItemsResponse.toLayoutModels(
    context: Context,
    rocketMapping: (() -> RocketItem)? = null
): LayoutItems {
    // valueOf is case-sensitive, so names must match HomePanels constants exactly. The raw
    // homePanel strings, including rejected ones, are still used below to build fallback widgets,
    // and those are checked against HomePanelsV2 instead.
    val internObjectPanel = homePanel.mapNotNull {
        try {
            HomePanels.valueOf(it)
        } catch (e: Exception) {
            // The tag is the simple name of String, not of a response class, for every
            // plain-string entry in this file.
            Timber.parser(String::class.simpleName ?: "Unknown", it, Exception(e))
            null
        }
    }

    // Only these three panel names count as live widgets in the fallback; every other panel
    // becomes a standard widget.
    val itineraryLiveWidgets = listOf(
        HomePanels.ONGOING_TRIPS.name,
        HomePanels.INCOMING_TRIPS.name,
        HomePanels.ETICKET_IN_USE.name
    )
    // Without explicit home widgets, derive them from the home panels
    val homeResponse = homeWidgets ?: run {
        // Order is kept. For example, homePanel ["ONGOING_TRIPS", "FAVOURITE_PLACES"] gives live
        // [ONGOING_TRIPS] and standard [FAVOURITE_PLACES with a button].
        val liveWidgets = homePanel.filter { itinHome -> itinHome in itineraryLiveWidgets }.map {
            LayoutItemsResponse.HomeWidgetsResponse.LiveWidgetsResponse(
                type = it
            )
        }
        val standardWidget = homePanel
            .filter { itinHome -> itinHome !in itineraryLiveWidgets }
            .map {
                // Only withButton is set, so the other flags stay null and get their defaults in
                // toHomeWidgetsModel.
                LayoutItemsResponse.HomeWidgetsResponse.StandardWidgetsResponse(
                    it,
                    withButton = it == HomePanels.FAVOURITE_PLACES.name
                )
            }
        LayoutItemsResponse.HomeWidgetsResponse(
            liveWidgets,
            standardWidget
        )
    }
    // Runs the same way for widgets from the response and for widgets built from homePanel.
    val mappedHomeWidget = homeResponse.toHomeWidgetsModel()

    return LayoutItems(
        homePanels = internObjectPanel,
        homeWidgets = mappedHomeWidget,
        proximities = proximities.mapNotNull { proximity ->
            try {
                // A null or unknown category throws and drops the whole proximity. An unknown type
                // drops only that type. Every type in the entry shares the entry's modes list.
                ProximityFilters(
                    category = ProximityFilters.Category.valueOf(proximity.category!!),
                    types = proximity.types.mapNotNull { type ->
                        try {
                            type.toProximityType(proximity.modes)
                        } catch (e: Exception) {
                            Timber.parser(String::class.simpleName ?: "Unknown", type, Exception(e))
                            null
                        }
                    }
                )
            } catch (e: Exception) {
                Timber.parser(ProximityResponse::class.simpleName ?: "Unknown", proximity, Exception(e))
                null
            }
        },
        modes = modes.mapNotNull {
            try {
                // A null result is dropped by mapNotNull without logging. The recommendedModes
                // mapping below uses !! on the same list, so there an unknown value is also
                // logged.
                Modes.fromEnumNullable(it)
            } catch (e: Exception) {
                Timber.parser(String::class.simpleName ?: "Unknown", it, Exception(e))
                null
            }
        },
        layoutTabModes = itineraryResultLayoutTabModes.mapNotNull { tab ->
            try {
                // A null or unknown tabName drops the whole tab. tabModes below maps the same list
                // but keeps the raw name, so such a tab still appears there.
                RouteTabs(
                    name = RouteTabs.Itinerary.valueOf(tab.tabName!!),
                    modes = tab.modes.mapNotNull { mode ->
                        try {
                            Modes.fromEnumNullable(mode)
                        } catch (e: Exception) {
                            Timber.parser(String::class.simpleName ?: "Unknown", mode, Exception(e))
                            null
                        }
                    },
                )
            } catch (e: Exception) {
                Timber.parser(LayoutTabModesResponse::class.simpleName ?: "Unknown", tab, Exception(e))
                null
            }
        },
        tabs = scheduleTabs?.mapNotNull {
            try {
                // toTabConfig throws on a missing labelKey; that drops only this tab. A null
                // scheduleTabs list gives an empty list.
                it.toTabConfig(context)
            } catch (e: Exception) {
                Timber.parser(TabConfigItemResponse::class.simpleName ?: "Unknown", it, Exception(e))
                null
            }
        } ?: emptyList(),
        rocket = rocketMapping?.invoke() ?: rocket?.toRocketItemModel() ?: RocketItem(),
        lastUpdate = lastUpdate,
        itineraryOptions = itineraryOptions.mapNotNull {
            try {
                // Names must match ItineraryOption constants exactly. The info log that follows
                // prints the raw strings, not the parsed options.
                AppNetwork.Layouts.ItineraryOption.valueOf(it)
            } catch (e: Exception) {
                Timber.parser(String::class.simpleName ?: "Unknown", it, Exception(e))
                null
            }
        }.also { Timber.i("itinerary options: $itineraryOptions") },
        appShortcuts = appShortcuts?.mapNotNull { it.toAppShortcut() }?.some() ?: none(),
        boardConfiguration = boardConfiguration.mapNotNull { board ->
            try {
                // Modes that fail to parse are removed one by one. A board is kept even if none of
                // its modes survive.
                BoardConfiguration(
                    modes = board.modes.mapNotNull { mode ->
                        try {
                            // A null from fromEnumNullable fails the !! and drops only that mode.
                            BoardConfiguration.BoardMode(Modes.fromEnumNullable(mode)!!, board.labelKey)
                        } catch (e: Exception) {
                            Timber.parser(String::class.simpleName ?: "Unknown", mode, Exception(e))
                            null
                        }
                    },
                    groups = if (board.groups == null) {
                        // none() means groups were absent. some(emptyList()) means groups were
                        // present but all were rejected.
                        none()
                    } else {
                        // position is the index in the original list, so rejected groups leave
                        // gaps. For example, if the first of two groups is invalid, the remaining
                        // one has position 1.
                        board.groups.mapIndexedNotNull { index, group ->
                            try {
                                BoardConfiguration.Group(
                                    position = index,
                                    header = group.headerKey,
                                    groupedBy = if (group.groupedBy?.type == "COMMERCIAL_MODE") {
                                        // The equality check already proves groupedBy is not null
                                        // here, so commercialModes is read without a null check
                                        // and passed through unchanged.
                                        BoardConfiguration.GroupedBy.CommercialMode(
                                            commercialModes = group.groupedBy.commercialModes
                                        )
                                    } else {
                                        // error throws IllegalStateException. The catch below logs
                                        // it at info level and drops only this group, not the
                                        // board.
                                        error("Group type ${group.groupedBy?.type} unknown")
                                    }
                                )
                            } catch (e: Exception) {
                                Timber.i(e)
                                null
                            }
                        }.some()
                    }
                )
            } catch (e: Exception) {
                // This catch only sees failures that the inner per-mode and per-group handlers do
                // not catch.
                Timber.parser(
                    LayoutItemsResponse.BoardConfigurationItemResponse::class.simpleName ?: "Unknown",
                    board,
                    Exception(e)
                )
                null
            }
        },
        useSectionsInPlacesSearch = this.useSectionsInPlacesSearch,
        recommendedModes = modes.mapNotNull {
            try {
                // Uses the same source list as modes above, so both lists hold the same values, in
                // the same order.
                Modes.fromEnumNullable(it)!!
            } catch (e: Exception) {
                Timber.parser(String::class.simpleName ?: "Unknown", it, Exception(e))
                null
            }
        },
        displayTab = displayTab,
        tabModes = itineraryResultLayoutTabModes.mapNotNull { tab ->
            try {
                // tabName is passed raw and may be null, so unlike layoutTabModes a tab is kept
                // even when its name is unknown.
                LayoutTabMode(
                    tabName = tab.tabName,
                    modes = tab.modes.mapNotNull { mode ->
                        try {
                            Modes.fromEnumNullable(mode)!!
                        } catch (e: Exception) {
                            Timber.parser(String::class.simpleName ?: "Unknown", mode, Exception(e))
                            null
                        }
                    }
                )
            } catch (e: Exception) {
                Timber.parser(LayoutTabModesResponse::class.simpleName ?: "Unknown", tab, Exception(e))
                null
            }
        },
    )
}

/**
 * Mode-based types (FreeFloatingVehicle, StopArea, StopPoint, ClusteredLineStopPoint) get a map
 * from each parsed mode to true and an empty second map. Other types get empty maps or no
 * arguments. An unlisted name throws NoWhenBranchMatchedException, which the caller catches,
 * dropping only that type.
 */
fun String.toProximityType(modes: List<String>) = when (this) {
    "PointOfInterest" -> Type.PointOfInterest()
    "FreeFloatingVehicle" -> Type.FreeFloatingVehicle(
        modes.mapNotNull {
            try {
                // An unknown mode is logged and skipped, and toMap collapses duplicates. For
                // example, one valid mode given twice plus one unknown mode gives a map with a
                // single entry.
                Modes.fromEnumNullable(it)!! to true
            } catch (e: Exception) {
                Timber.parser(String::class.simpleName ?: "Unknown", it, Exception(e))
                null
            }
        }.toMap(),
        emptyMap(),
    )

    "CarSharingStation" -> Type.CarSharingStation(emptyMap())
    "RideSharingStation" -> Type.RideSharingStation(emptyMap())
    "RideSharingAd" -> Type.RideSharingAd(emptyMap())
    "ChargingStation" -> Type.ChargingStation()
    "ParkAndRide" -> Type.ParkAndRide(emptyMap())
    "TodZone" -> Type.TodZone()
    "StopArea" -> Type.StopArea(
        modes.mapNotNull {
            try {
                Modes.fromEnumNullable(it)!! to true
            } catch (e: Exception) {
                Timber.parser(String::class.simpleName ?: "Unknown", it, Exception(e))
                null
            }
        }.toMap(),
        emptyMap(),
    )
    "StopPoint" -> Type.StopPoint(
        modes.mapNotNull {
            try {
                Modes.fromEnumNullable(it)!! to true
            } catch (e: Exception) {
                Timber.parser(String::class.simpleName ?: "Unknown", it, Exception(e))
                null
            }
        }.toMap(),
        emptyMap(),
    )
    "ClusteredLineStopPoint" -> Type.ClusteredLineStopPoint(
        modes.mapNotNull {
            try {
                Modes.fromEnumNullable(it)!! to true
            } catch (e: Exception) {
                Timber.parser(String::class.simpleName ?: "Unknown", it, Exception(e))
                null
            }
        }.toMap(),
        emptyMap(),
    )
    "SecureBikePark" -> Type.SecureBikePark(emptyMap())
    "BikeRentalAgency" -> Type.BikeRentalAgency(emptyMap())
    "BikePark" -> Type.BikePark(emptyMap())
    "Park" -> Type.Park(emptyMap())
    "PointOfSale" -> Type.PointOfSale()
    "RideSharingPark" -> Type.RideSharingPark(emptyMap())
    "DisruptionPlace" -> Type.DisruptionPlace()
    "BikeSharingStation" -> Type.BikeSharingStation(emptyMap())
    "KickScooterStation" -> Type.KickScooterStation(emptyMap())
    else -> throw NoWhenBranchMatchedException("Type : $this not present")
}

/**
 * A null labelKey throws, and toLayoutModels drops the tab. modes and groups become null, not
 * empty lists, when nothing survives filtering.
 */
fun TabConfigItemResponse.toTabConfig(context: Context) = LayoutItems.SchedulesTab(
    labelKey = labelKey!!,
    modes = modes.mapNotNull {
        try {
            // A mode that toModeModel rejects is logged and left out; the other modes stay.
            it.toModeModel()
        } catch (e: Exception) {
            Timber.parser(String::class.simpleName ?: "Unknown", it, Exception(e))
            null
        }
    }.takeUnless { modes -> modes.isEmpty() },
    groups = groups.mapIndexedNotNull { index, group ->
        try {
            // A missing headerKey or showedItems, a missing string resource, or a grouping other
            // than COMMERCIAL_MODE drops only this group. position keeps the original index.
            LayoutItems.SchedulesTab.Group(
                position = index,
                headerKey = group.headerKey!!.translateToLokaliseKey(context),
                showedItems = group.showedItems!!,
                groupedBy = when (group.groupedBy?.type) {
                    "COMMERCIAL_MODE" -> LayoutItems.SchedulesTab.GroupedBy.CommercialMode(
                        commercialModes = group.groupedBy.commercialModes
                    )


                    else -> error("Group Type : ${group.groupedBy?.type} unknown")
                }
            )
        } catch (e: Exception) {
            // Group failures are logged at info level rather than through Timber.parser.
            Timber.i(e)
            null
        }
    }.takeUnless { groups -> groups.isEmpty() }
)

/**
 * Dots become underscores to form a resource name. For example, "tab.bus" is looked up as
 * "tab_bus". A null identifier throws before getString runs.
 */
private fun String.translateToLokaliseKey(context: Context) = context.run {
    getIdentifier(this@translateToLokaliseKey.replace(".", "_"))!!
        .let { context.getString(it) }
}

/**
 * Any failure is logged under "AppShortcutResponse" and gives null, which the caller's mapNotNull
 * drops. This covers a missing key or action, and a null from toAction (called with the PRIMARY
 * type, ignoring a missing label).
 */
internal fun AppShortcutResponse.toAppShortcut() = runCatching {
    AppNetwork.Layouts.AppShortcut(
        key = key!!,
        action = action!!.toAction(Action.Type.PRIMARY, allowIgnoringLabel = true)!!
    )
}.onFailure { Timber.parser("AppShortcutResponse", this, it) }.getOrNull()

/**
 * type must exactly match a HomePanelsV2 name, and an entry that fails is logged and dropped.
 */
internal fun LayoutItemsResponse.HomeWidgetsResponse.toHomeWidgetsModel(): HomeWidgets =
    HomeWidgets(
        live = liveWidgets.mapNotNull {
            try {
                HomeWidgets.Live(
                    itineraryPanel = HomePanelsV2.valueOf(it.type!!),
                )
            } catch (e: Exception) {
                Timber.parser(
                    LayoutItemsResponse.HomeWidgetsResponse.LiveWidgetsResponse::class.simpleName ?: "Unknown",
                    it,
                    Exception(e)
                )
                null
            }
        },
        defaults = standardWidgets.mapNotNull {
            try {
                // When flags are missing, withPlaceHolder, withButton and required become false,
                // while activeByDefault becomes true.
                HomeWidgets.Default(
                    type = HomePanelsV2.valueOf(it.type!!),
                    withPlaceHolder = it.withPlaceHolder ?: false,
                    withButton = it.withButton ?: false,
                    required = it.required ?: false,
                    activeByDefault = it.activeByDefault ?: true,
                )
            } catch (e: Exception) {
                Timber.parser(
                    LayoutItemsResponse.HomeWidgetsResponse.StandardWidgetsResponse::class.simpleName ?: "Unknown",
                    it,
                    Exception(e)
                )
                null
            }
        },
    )
