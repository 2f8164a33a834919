/*
 * Supplies the recent-roadmap home panel as a flow of sections built from stored recent journeys.
 * Each repository emission is converted with Gson, filtered to displayable journey types, mapped
 * to feature items in reverse order and wrapped in a DataSection, or null when nothing remains.
 * Each item gets two callbacks built here, both taking the hosting NavigationFragment. The
 * favorite action shows a loader, resolves the journey target on IO and hands the outcome back on
 * Main. The more-actions callback opens a bottom sheet whose single entry deletes that recent
 * journey.
 */
package com.`is`.android.domain.home

import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.calberio.core.R
import com.calberio.core.databinding.AlertDialogLoaderBinding
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenu
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem
import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.toOption
import com.calberio.design.tools.alert
import com.calberio.feature.interop.route.GetJourneyTargetUseCase
import com.calberio.instantbase.model.trip.Journey
import com.calberio.model.core.data.layouts.HomePanelsV2
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.feature.homearoundme.DataSection
import com.calberio.model.feature.homearoundme.Section
import com.calberio.model.feature.homearoundme.WidgetDataProvider
import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.`is`.android.domain.usecases.recentjourney.DeleteRecentJourneyLocalUseCase
import com.`is`.android.views.home.HomeViewModelUtils
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetRecentRoadmapUseCase(
    private val repository: JourneyRepository,
    val deleteRecentJourney: DeleteRecentJourneyLocalUseCase,
    val getJourneyTargetUseCase: GetJourneyTargetUseCase?,
    val gson: Gson,
    val applicationContext: Context,
    private val sdkTagManager: SDKTagManager,
    val appNetworkManager: AppNetworkManager
) : WidgetDataProvider {

    override operator fun invoke(activeForUpdates: Flow<Boolean>): Flow<Section?> {
        return repository.getRecentJourneysFlow().map { journeys ->
            val recentJourneys = journeys.toModel(gson).filter { HomeViewModelUtils.displayableJourneyTypes.contains(it.journey.journeyType) }
            // Both callbacks forward only the uuid and ignore the Journey and Int arguments.
            // reversed() flips the converted order, so [A, B, C] becomes [C, B, A].
            recentJourneys.toFeatureModel(applicationContext, false, appNetworkManager, onFavoriteClicked = { uuid: String, _: Journey -> onFavoriteClicked(uuid) }, onMoreActionFavoriteClicked = { it: String, _: Int, _: Int -> onMoreActionFavoriteClicked(it) }).reversed()
        }.map {

            // An empty list after filtering yields null instead of an empty DataSection.
            when {
                it.isNotEmpty() -> DataSection(it)
                else -> null
            }
        }
    }

    /**
     * Tells the home screen which panel this provider feeds.
     */
    override val provides: HomePanelsV2
        get() = HomePanelsV2.RECENT_ROADMAP

    /**
     * Returns an action for later use. Tracking and the loader run on the calling thread, and only
     * the target lookup moves to IO.
     */
    private fun onFavoriteClicked(uuid: String): suspend (NavigationFragment) -> Unit = { navigationFragment: NavigationFragment ->
        sdkTagManager.track { mixpanel(Events.HOME_SHUTTER_RECENT_JOURNEY.value) }
        val alertLoader = navigationFragment.activity?.alert() {
            val layoutInflater = LayoutInflater.from(navigationFragment.context)
            val dialogLoaderBinding = AlertDialogLoaderBinding.inflate(layoutInflater, null, false)
            customView = dialogLoaderBinding.root
            // Non-cancelable so the loader stays up until the coroutine below passes it on or
            // dismisses it.
            isCancelable = false
        }?.show()
        navigationFragment.lifecycleScope.launch(Dispatchers.IO) {
            // When no target use case is injected, the coroutine dismisses the loader dialog
            // shown above and exits without calling onProcessed.
            val result = getJourneyTargetUseCase?.invoke(uuid, isRecentJourney = true) ?: run {
                withContext(Dispatchers.Main) { alertLoader?.dismiss() }
                return@launch
            }
            // Both branches switch to Main because the dialog is handed to onProcessed. Error
            // becomes Option.None, and Success wraps result.data with toOption.
            when (result) {
                is com.calberio.core.utilities.result.Result.Error -> {
                    withContext(Dispatchers.Main) { navigationFragment.onProcessed(alertLoader, Option.None) }
                }
                is com.calberio.core.utilities.result.Result.Success -> {
                    withContext(Dispatchers.Main) { navigationFragment.onProcessed(alertLoader, result.data.toOption()) }
                }
            }
        }
    }

    /**
     * Unlike the favorite action this one is not suspend, and it builds a one-item menu.
     */
    private fun onMoreActionFavoriteClicked(uuid: String): (NavigationFragment) -> Unit = { navigationFragment ->
        sdkTagManager.track { mixpanel(Events.HOME_SHUTTER_MENU.value) }
        val menuSheets = mutableListOf<BottomSheetMenuItem>()
        menuSheets.add(
            BottomSheetMenuItem(
                R.drawable.ic_delete_black_24dp,
                R.string.delete
            ) {
                // The delete runs on IO in lifecycleScope, so it is cancelled if the fragment's
                // lifecycle is destroyed first.
                navigationFragment.lifecycleScope.launch(Dispatchers.IO) {
                    deleteRecentJourney(uuid)
                }
            }
        )

        BottomSheetMenu.show(navigationFragment.requireActivity(), menuSheets)
    }
}
