/*
 * Builds the home-screen section listing the user's favorite bike-sharing stations. invoke
 * combines the stored favorites with an activity flag and, while active and non-empty, turns each
 * favorite into a widget through requestBikeStation; otherwise it emits null. Each widget carries
 * a flow of information boxes read from the place store, a click handler that tracks an event and
 * opens the station detail, and a fragment callback that shows a menu to delete or reorder that
 * favorite. The station's position in the list decides which reorder entries that menu offers.
 */
package com.calberio.homearoundme.domain.home

import androidx.lifecycle.lifecycleScope
import com.dropbox.android.external.store4.StoreRequest
import com.calberio.core.R
import com.calberio.core.ui.DetailViewInfo
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenu
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem
import com.calberio.core.util.Feature
import com.calberio.feature.interop.favorites.FavoritesPointOfMobilityRepository
import com.calberio.homearoundme.data.model.aroundme.list.proximity.toBikeSharingStation
import com.calberio.homearoundme.widgets.favorites.ui.FavoriteBikeStationWidget
import com.calberio.homearoundme.widgets.favorites.ui.InformationBox
import com.calberio.log.Timber
import com.calberio.model.core.data.layouts.HomePanelsV2
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.feature.homearoundme.DataSection
import com.calberio.model.feature.homearoundme.Section
import com.calberio.model.feature.homearoundme.WidgetDataProvider
import com.calberio.repository.place.data.PlaceRepository
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.BatchEvents
import com.calberio.sdktagmanager.events.Events
import com.`is`.android.sharedextensions.emitOnlyData
import logging.HashCombiner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class GetFavoriteBikeStationUseCase(
    private val placeRepository: PlaceRepository,
    private val favoriteRepository: FavoritesPointOfMobilityRepository,
    private val networkManager: AppNetworkManager,
    private val sdkTagManager: SDKTagManager,
) : WidgetDataProvider {
    override val provides: HomePanelsV2
        get() = HomePanelsV2.FAVOURITE_BIKESHARINGSTATION

    /**
     * combine emits only after both upstream flows have emitted once, then recomputes on every
     * change of either; a false flag replaces the favorites with an empty list, so the section
     * becomes null.
     */
    override fun invoke(activeForUpdates: Flow<Boolean>): Flow<Section?> {
        return favoriteRepository.bikeSharingStations()
            .combine(activeForUpdates) { s, v ->
                if (v) s else emptyList()
            }
            .map { list ->
                if (list.isNotEmpty()) {
                    DataSection(
                        list.mapIndexedNotNull { index, station ->
                            try {
                                // Index and size are passed so the widget's menu can tell whether
                                // the station is first or last.
                                requestBikeStation(station, index, list.size)
                            } catch (e: Exception) {
                                // A failure while building one widget drops only that station, so
                                // the other favorites still appear.
                                Timber.i(e)
                                null
                            }
                        },
                        true
                    )
                } else {
                    null
                }
            }
    }

    /**
     * Builds one widget; the information flow and both callbacks capture bikeStation, operator,
     * index and listSize at the time of this call.
     */
    private fun requestBikeStation(bikeStation: Place.BikeSharingStation, index: Int, listSize: Int): FavoriteBikeStationWidget {

        // A brandId with no matching brand throws here, and the catch in invoke drops the station.
        val operator = networkManager.network.brands[bikeStation.brandId]!!

        return FavoriteBikeStationWidget(
            title = operator.name,
            subtitle = StringResource(R.string.mode_bike_sharing_station),
            iconUrl = operator.logoUrl,
            description = bikeStation.name,
            information = placeRepository.bikeSharingStation
                .stream(StoreRequest.cached(bikeStation.id, false))
                .emitOnlyData()
                .map {
                    (it as Place.BikeSharingStation)
                        .toBikeSharingStation(0, operator, Triple(null, emptyList(), null), emptyList())
                        .infoBlock
                        .mapNotNull { item ->
                            try {
                                // Blocks that are not Default fail this cast, and a Default block
                                // with a null value fails at value!!; both reach the catch, are
                                // logged and are skipped instead of breaking the whole list.
                                val block = item as DetailViewInfo.InfoBlock.Default
                                InformationBox(
                                    title = block.title,
                                    value = block.value!!,
                                    color = block.color
                                )
                            } catch (e: Exception) {
                                HashCombiner.logError(
                                    e,
                                    Timber.Forest,
                                    DetailViewInfo.InfoBlock.Default::class.simpleName ?: "Unknown",
                                    item
                                )
                                null
                            }
                        }
                }
                // Two empty entries are shown until the station data arrives
                .onStart { emit(emptyList()) }
                .catch { emit(listOf()) },
            onFavoriteClicked = {
                sdkTagManager.track {
                    // The operator name is attached as a tag so the event records which sharing
                    // service was opened.
                    tags = buildTags {
                        extra("msp" to operator.name)
                    }
                    // The same click is reported once to Mixpanel and once to Batch.
                    mixpanel(Events.HOME_SHUTTER_BIKESHARING_STATION)
                    batch(BatchEvents.HOME_SHUTTER_BIKESHARING_STATION)
                }
                Feature.HomeAroundMe.homeListener?.showDetail(
                    location = bikeStation.latLng,
                    id = bikeStation.id,
                    detailType = Feature.HomeAroundMe.HomeFeatureInterface.DetailType.BikeSharingStation,
                    operator = operator
                )
            }
        ) { fragment ->
            val menuItems = mutableListOf<BottomSheetMenuItem>(
                BottomSheetMenuItem(null, R.string.delete, interaction = {
                    fragment.lifecycleScope.launch(Dispatchers.Default) {
                        // The coroutine runs on the fragment's lifecycleScope, so it is cancelled
                        // if the fragment is destroyed before it finishes.
                        favoriteRepository.deleteBikeSharingStation(bikeStation.id)
                    }
                })
            )

            // With three favorites, index 0 gets delete and reorder_down, index 1 gets all three
            // entries, and index 2 gets delete and reorder_up; a single favorite gets only delete.
            if (index != 0) {
                menuItems.add(
                    BottomSheetMenuItem(null, R.string.reorder_up, interaction = {
                        fragment.lifecycleScope.launch(Dispatchers.Default) {
                            // Moving up passes 1 and moving down passes -1 as the second argument
                            // of reorderBikeSharingStation.
                            favoriteRepository.reorderBikeSharingStation(bikeStation.id, 1)
                        }
                    })
                )
            }

            if (index != listSize - 1) {
                menuItems.add(
                    BottomSheetMenuItem(null, R.string.reorder_down, interaction = {
                        fragment.lifecycleScope.launch(Dispatchers.Default) {
                            favoriteRepository.reorderBikeSharingStation(bikeStation.id, -1)
                        }
                    })
                )
            }

            // requireActivity throws if the fragment is no longer attached when the callback runs.
            BottomSheetMenu.show(fragment.requireActivity(), menuItems)
        }
    }


}
