/*
 * Turns the stored map filters of one proximity category into a list of settings switches for an
 * options screen, producing a new list each time the repository stream emits. The list inside each
 * store response is reshaped by mapData into a leading "enable all" switch followed by one switch
 * per displayable filter. Each filter's title, icon and mode come from its operator brand, its
 * transport mode or its parsed proximity type, in that order of preference. The callbacks given to
 * invoke are captured in each switch, so a toggle reaches the caller together with the category or
 * the filter it concerns.
 */
package com.calberio.homearoundme.domain.aroundme.v2

import android.content.Context
import android.content.res.Resources
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import com.calberio.core.R as CoreR
import com.calberio.core.data.transport.getCapitalizedModeName
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.design.R as DesignR
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.type.getColorRes
import com.calberio.homearoundme.data.type.getIconRes
import com.calberio.homearoundme.data.type.getNameRes
import com.calberio.model.core.data.layouts.ProximityFilters.Category
import com.calberio.model.core.data.layouts.ProximityFilters.Type
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.feature.homearoundme.v2.MapFilter.FilterState
import com.calberio.repository.aroundme.v2.AroundMeV2Repository
import com.calberio.repository.aroundme.v2.database.DbMapFilters
import com.`is`.android.sharedextensions.mapData
import kotlinx.coroutines.flow.Flow

class MapAroundMeOptionsSublevelToSettingsItemsUseCase(
    private val applicationContext: Context,
    private val resources: Resources,
    private val repository: AroundMeV2Repository,
    private val appNetworkManager: AppNetworkManager,
) {

    /**
     * Streams the category's sublevel keyed by category.name; StoreRequest.cached with refresh set
     * to false serves stored data without forcing a fresh fetch.
     */
    operator fun invoke(
        category: Category,
        onToggleWholeCategory: OnToggleWholeCategory,
        onClick: OnClick,
    ): Flow<StoreResponse<List<SettingsItem>>> =
        repository.rawSubLevel.stream(StoreRequest.cached(category.name, false))
            .mapData { list ->
                val filterState: FilterState = when {
                    // all returns true on an empty list, so a category with no filters counts as
                    // Enabled.
                    list.all { it.enabled } -> FilterState.Enabled
                    list.none { it.enabled } -> FilterState.Disabled
                    else -> FilterState.PartiallyDisabled
                }
                // The master switch is unchecked only when every filter is off; with 2 of 3
                // enabled the state is PartiallyDisabled and the switch shows checked. Its state
                // also counts filters that are not displayable, because that filtering happens
                // afterwards.
                val enableAllWrapper = listOf(
                    SettingsItem.Switch(
                        id = "enable-all",
                        title = resources.getString(R.string.proximity_v3_trip_options_enable_all),
                        checked = filterState != FilterState.Disabled,
                        onCheck = { switch, _ -> onToggleWholeCategory(switch, category) }
                    )
                )
                // Hidden filters are dropped before indexing, so the index used for fallback ids
                // counts only the displayed rows.
                val uiList = list
                    .filter { filter -> filter.displayable }
                    .mapIndexed { index, filter ->
                        val operator = appNetworkManager.network.brands[filter.operator]
                        val type = filter.type?.let {
                            // The type string is parsed with empty mode and operator maps, and any
                            // exception yields a null type rather than breaking the whole list.
                            runCatching {
                                Type.from(it, modes = emptyMap(), operators = emptyMap())
                            }.getOrNull()
                        }
                        // An explicit mode wins. Otherwise only the park, park-and-ride, bike
                        // park, secure bike park and bike-sharing station types map to a mode, and
                        // every other type gives null.
                        val mode = Modes.fromEnumNullable(filter.mode) ?: when (type) {
                            is Type.Park -> Modes.PARK
                            is Type.ParkAndRide -> Modes.PARKANDRIDE
                            is Type.BikePark -> Modes.BIKEPARK
                            is Type.SecureBikePark -> Modes.SECUREBIKEPARK
                            is Type.BikeSharingStation -> Modes.BIKESHARINGSTATION
                            is Type.BikeRentalAgency,
                            is Type.CarSharingStation,
                            is Type.ChargingStation,
                            is Type.ClusteredLineStopPoint,
                            is Type.DisruptionPlace,
                            is Type.FreeFloatingVehicle,
                            is Type.KickScooterStation,
                            is Type.PointOfInterest,
                            is Type.PointOfSale,
                            is Type.RideSharingAd,
                            is Type.RideSharingPark,
                            is Type.RideSharingStation,
                            is Type.StopArea,
                            is Type.StopPoint,
                            is Type.TodZone,
                            null -> null
                        }


                        // The title comes from the brand name, then the capitalised mode name,
                        // then the type's name resource, and falls back to an empty string.
                        val title = when {
                            operator != null -> operator.name
                            mode != null -> mode.getCapitalizedModeName(resources)
                            type != null -> resources.getString(type.getNameRes()).orEmpty()
                            else -> ""
                        }

                        // An unidentifiable filter gets an id from its position in the displayed
                        // list, so two such filters in one list never share an id.
                        SettingsItem.Switch(
                            // Falls back to a position-based id when nothing identifies the filter
                            id = mode?.name
                                ?: filter.operator
                                ?: type?.let { it::class.simpleName }
                                ?: "filter-$index",
                            checked = filter.enabled,
                            title = title,
                            iconUrl = operator?.logoUrl,
                            icon = when {
                                // A brand with a logo URL leaves the icon null, so the row shows
                                // only the remote logo.
                                operator?.logoUrl != null -> null
                                // When the type has no colour, the glyph tint falls back to black
                                // and the circle background to transparent.
                                type != null -> {
                                    SettingsItem.Icon(
                                        drawable = type.getIconRes(),
                                        tint = type.getColorRes() ?: DesignR.color.black,
                                        background = CoreR.drawable.ic_mode_circle_border,
                                        tintBackground = type.getColorRes()
                                            ?: android.R.color.transparent,
                                    )
                                }

                                else -> null
                            },
                            mode = when {
                                // The mode is suppressed for the same reason as the icon, so a
                                // branded row carries no mode styling.
                                operator?.logoUrl != null -> null
                                else -> mode
                            },
                            onCheck = { switch, _ -> onClick(switch, filter) },
                        )
                    }

                // The enable-all switch always comes first, even when no filter is displayable.
                enableAllWrapper + uiList
            }
}

/**
 * Receives the toggled switch item and the database filter it was built from.
 */
typealias OnClick = (SettingsItem, DbMapFilters) -> Unit
typealias OnToggleWholeCategory = (SettingsItem, Category) -> Unit
