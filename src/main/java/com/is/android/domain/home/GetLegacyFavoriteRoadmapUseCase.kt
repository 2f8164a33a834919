/*
 * Supplies the home page's saved-roadmaps panel by turning the repository's favorite-journey flow
 * into a DataSection, or null when no displayable journey remains. Each rebuilt list is sorted by
 * descending order and filtered by journey type. Each item is wired with a click handler and a
 * more-actions handler built here. On click, a car journey between the saved home and work places
 * whose alerting check passes gets a dialog that offers to start a new route; any other journey
 * opens its roadmap directly. The more-actions sheet reorders an item by passing its order and its
 * neighbour's order to the repository, or deletes it.
 */
package com.`is`.android.domain.home

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.calberio.core.R
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenu
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem
import com.calberio.core.util.Feature
import com.calberio.design.tools.alert
import com.calberio.instantbase.model.trip.Journey
import com.calberio.instantbase.model.trip.TripParameter
import com.calberio.maps.google.ext.toModel
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.layouts.HomePanelsV2
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.place.Poi
import com.calberio.model.feature.homearoundme.DataSection
import com.calberio.model.feature.homearoundme.Section
import com.calberio.model.feature.homearoundme.WidgetDataProvider
import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.`is`.android.Contents
import com.`is`.android.ISApp
import com.`is`.android.domain.network.NetworkIds
import com.`is`.android.domain.usecases.GetFavoriteJourneyTrafficAlertingUseCase
import com.`is`.android.domain.usecases.favoritejourney.DeleteFavoriteJourneyLocalUseCase
import com.`is`.android.favorites.repository.FavoriteRepository
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace
import com.`is`.android.sharedextensions.get
import com.`is`.android.views.home.HomeViewModelUtils
import com.`is`.android.views.roadmapv2.RoadMapFragment
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import com.calberio.design.R as DesignR
import com.`is`.android.R as AppR

/**
 * Use Case fetching saved roadmaps for the home page
 *
 */
class GetLegacyFavoriteRoadmapUseCase(
    private val repository: JourneyRepository,
    private val favoriteRepository: FavoriteRepository,
    private val hasJourneyTrafficAlertingUseCase: GetFavoriteJourneyTrafficAlertingUseCase,
    private val deleteFavoriteJourney: DeleteFavoriteJourneyLocalUseCase,
    private val gson: Gson,
    private val applicationContext: Context,
    private val sdkTagManager: SDKTagManager,
    private val appNetworkManager: AppNetworkManager
) : WidgetDataProvider {

    /**
     * Builds the suspend handler run with the clicked fragment. Because of the &&, the alerting
     * use case is only called once shouldHaveAlerting has returned true.
     */
    private fun onFavoriteClicked(uuid: String, journey: Journey): suspend (NavigationFragment) -> Unit = { fragment ->
        sdkTagManager.track { mixpanel(Events.HOME_SHUTTER_JOURNEY.value) }
        val favoritePlaces = favoriteRepository.favoritePlaces.get()
        val hasAlerting = shouldHaveAlerting(journey, favoritePlaces) && hasJourneyTrafficAlertingUseCase(
            journey,
            TripParameter(ISApp.appContext, !NetworkIds.isStivo(), Contents.get().network.modes)
        )
        if (hasAlerting) {
            // When the fragment has no activity, the safe calls skip the dialog and nothing is
            // shown.
            fragment.activity?.alert(null) {
                setTitleResource(R.string.disruption_delay_alerting)
                setMessageResource(R.string.trip_reload_alert)

                positiveButton(R.string.yes) {
                    // If either endpoint has no coordinates, the Yes action returns before any
                    // route is started. A missing name falls back to an empty label instead.
                    val start = Poi(journey.from?.nameAndCity ?: "", latLng = journey.from?.latLng ?: return@positiveButton)
                    val end = Poi(journey.to?.nameAndCity ?: "", latLng = journey.to?.latLng ?: return@positiveButton)

                    // Any exception from starting the route is caught and shown as an error toast,
                    // so it never leaves the button handler.
                    try {
                        Feature.Route.startRoute(fragment, start, end)
                    } catch (e: Exception) {
                        fragment.context?.let { context -> Toast.makeText(context, R.string.error, Toast.LENGTH_SHORT).show() }
                    }
                }

                negativeButton(R.string.no) {
                    // Choosing No opens the saved roadmap with the true flag and the journey uuid.
                    fragment.findNavController().navigate(RoadMapFragment.newInstance(true, uuid))
                }
            }?.show()
        } else {
            // When no alerting applies, the roadmap opens with only the uuid.
            fragment.findNavController().navigate(RoadMapFragment.newInstance(uuid))
        }
    }

    /**
     * Builds the bottom-sheet handler for one item. position indexes into completeList, and
     * maxPosition marks the last index, where moving down is not offered.
     */
    private fun onMoreActionFavoriteClicked(
        completeList: List<FavoriteJourneyData>,
        uuid: String,
        position: Int,
        maxPosition: Int
    ): (NavigationFragment) -> Unit = { fragment ->
        sdkTagManager.track { mixpanel(Events.HOME_SHUTTER_MENU.value) }
        val bsm = buildList<BottomSheetMenuItem> {
            // The first item gets no Up entry. With orders [5, 3, 1] and position 1, Up passes 3
            // and 5 to moveFavoriteJourney.
            if (position != 0) {
                add(
                    BottomSheetMenuItem(
                        DesignR.drawable.ic_keyboard_arrow_up_black_24dp,
                        R.string.reorder_up,
                        interaction = {
                            fragment.lifecycleScope.launch {
                                val only1 = completeList[position].order
                                val only2 = completeList[position - 1].order
                                repository.moveFavoriteJourney(uuid, only1, only2)
                            }
                        }
                    )
                )
            }
            // For the same list, Down at position 1 passes 3 and 1. The last position gets no Down
            // entry, so position + 1 stays in range.
            if (position != maxPosition) {
                add(
                    BottomSheetMenuItem(
                        AppR.drawable.ic_keyboard_arrow_down_black_24dp,
                        R.string.reorder_down,
                        interaction = {
                            fragment.lifecycleScope.launch {
                                val only1 = completeList[position].order
                                val only2 = completeList[position + 1].order
                                repository.moveFavoriteJourney(uuid, only1, only2)
                            }
                        }
                    )
                )
            }
            // Delete is always offered and runs the local deletion on the IO dispatcher.
            add(
                BottomSheetMenuItem(
                    R.drawable.ic_delete_black_24dp,
                    R.string.delete,
                    interaction = {
                        fragment.lifecycleScope.launch(Dispatchers.IO) {
                            deleteFavoriteJourney(uuid)
                        }
                    }
                )
            )
        }
        BottomSheetMenu.show(fragment.requireActivity(), bsm)
    }

    /**
     * Only allows alerting on :
     *  - Car transport mode
     *  - From Home to Work, or from Work to Home
     */
    private fun shouldHaveAlerting(journey: Journey, places: List<IFavoritePlace<*>>): Boolean {
        // Only the first place with each icon counts as home or work.
        val home = places.firstOrNull { it.picto == FavoritePlace.Icon.HOME }
        val work = places.firstOrNull { it.picto == FavoritePlace.Icon.WORK }

        // Non-car journeys, or users without both a home and a work place, never get alerting.
        if (journey.isJourneyCar() && home != null && work != null) {
            val homeLatLng = LatLng(home.position.latitude, home.position.longitude)
            val workLatLng = LatLng(work.position.latitude, work.position.longitude)

            // A missing endpoint gives null, which never equals the built LatLng values, so the
            // check fails.
            val journeyFrom = journey.from?.position?.toModel()
            val journeyTo = journey.to?.position?.toModel()

            // && binds tighter than ||, so either direction matches: home to work, or work to
            // home.
            return journeyFrom == homeLatLng && journeyTo == workLatLng || journeyFrom == workLatLng && journeyTo == homeLatLng
        }
        return false
    }

    /**
     * Tells the home page which panel this provider fills.
     */
    override val provides: HomePanelsV2
        get() = HomePanelsV2.SAVED_ROADMAPS

    /**
     * Every emission from the favorite-journey flow rebuilds the whole section. Sorting happens
     * before filtering, so completeList keeps the descending order that the reorder indexes rely
     * on.
     */
    override operator fun invoke(activeForUpdates: Flow<Boolean>): Flow<Section?> = repository.getFavoriteJourneysAsFlow()
        .map { journeyItems ->
            val sortief = journeyItems.sortedByDescending { it.order }
            // Keeps only journeys whose third component has a journey type listed in
            // displayableJourneyTypes.
            val completeList = sortief.toModel(gson)
                .filter { HomeViewModelUtils.displayableJourneyTypes.contains(it.component3().journeyType) }
            // The more-actions lambda captures this same completeList, so the reorder handlers
            // read orders from the list built for this emission.
            val list = completeList.toFeatureModel(
                applicationContext,
                true,
                appNetworkManager,
                ::onFavoriteClicked,
                { uuid, pos, maxPos ->
                    onMoreActionFavoriteClicked(
                        completeList,
                        uuid,
                        pos,
                        maxPos
                    )
                }
            )
            // An empty list yields null, meaning no section is shown.
            if (list.isNotEmpty()) DataSection(list) else null
        }
}
