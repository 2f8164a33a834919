package com.`is`.android.domain.home

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkManager
import com.google.gson.Gson
import com.calberio.core.R
import com.calberio.core.R.string
import com.calberio.core.databinding.AlertDialogLoaderBinding
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenu
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem
import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.toOption
import com.calberio.core.utilities.result.Result
import com.calberio.design.R.drawable
import com.calberio.design.tools.alert
import com.calberio.feature.interop.route.GetJourneyTargetUseCase
import com.calberio.model.core.data.layouts.HomePanelsV2
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.feature.homearoundme.DataSection
import com.calberio.model.feature.homearoundme.Section
import com.calberio.model.feature.homearoundme.WidgetDataProvider
import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.`is`.android.domain.usecases.favoritejourney.DeleteFavoriteJourneyLocalUseCase
import com.`is`.android.views.home.bottomsheet.HomeViewModelUtils
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetFavoriteRoadmapUseCase(
    private val repository: JourneyRepository,
    private val deleteFavoriteJourney: DeleteFavoriteJourneyLocalUseCase,
    private val getJourneyTargetUseCase: GetJourneyTargetUseCase?,
    private val gson: Gson,
    private val applicationContext: Context,
    private val sdkTagManager: SDKTagManager,
    private val workManager: WorkManager,
    private val appNetworkManager: AppNetworkManager
) : WidgetDataProvider {

    override val provides: HomePanelsV2
        get() = HomePanelsV2.SAVED_ROADMAPS_V2

    override fun invoke(activeForUpdates: Flow<Boolean>): Flow<Section?> {
        return repository.favoriteJourneysAsFlow
            .map { savedJourneys ->
                val filtered =
                    savedJourneys.sortedByDescending { it.order }.toModel(gson)
                        .filter { (_, _, journey) ->
                            HomeViewModelUtils.displayableJourneyTypes.contains(journey.journeyType)
                        }
                val savedRoadmaps =
                    filtered.toFeatureModel(
                        applicationContext,
                        false,
                        appNetworkManager,
                        onFavoriteClicked = { uuid, _ ->
                            onFavoriteClicked(uuid)
                        }, onMoreFavoriteClicked = { uuid, position, maxPosition ->
                            onMoreActionFavoriteClicked(filtered, uuid, position, maxPosition)
                        }
                    )
                // An empty list yields a null section rather than an empty one, so the panel shows
                // nothing when no displayable journeys remain.
                if (savedRoadmaps.isNotEmpty()) {
                    DataSection(savedRoadmaps, true)
                } else {
                    null
                }
            }
    }

    fun onFavoriteClicked(uuid: String): suspend (NavigationFragment) -> Unit = { fragment ->
        sdkTagManager.track {
            mixpanel(Events.HOME_SHUTTER_JOURNEY.value)
        }
        alertLoader = fragment.activity?.alert {
            customView = AlertDialogLoaderBinding.inflate(
                LayoutInflater.from(fragment.context),
                null,
                false
            ).root
            // The loader cannot be dismissed by the user; it stays until onProcessed handles it.
            isCancelable = false
        }?.show()
        // Resolves the journey target off the main thread, then hands the outcome back on the main thread
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            // With no target use case configured, or a null result, the coroutine ends here and
            // the loader dialog is left open.
            val result = getJourneyTargetUseCase?.invoke(uuid, false) ?: return@launch
            if (result is Result.Error) {
                // onProcessed receives the loader so it can close it; it runs on Main because it
                // touches UI.
                withContext(Dispatchers.Main) {
                    fragment.onProcessed(alertLoader, Option.None)
                }
            } else {
                // Anything that is not an error is treated as success; this cast throws if Result
                // gains another subtype.
                val data = (result as Result.Success).data
                withContext(Dispatchers.Main) {
                    fragment.onProcessed(alertLoader, data.toOption())
                }
            }
        }
    }

    fun onMoreActionFavoriteClicked(
        completeList: List<FavoriteJourneyData>,
        uuid: String,
        position: Int,
        maxPosition: Int
    ): (NavigationFragment) -> Unit = { fragment ->
        sdkTagManager.track {
            mixpanel(Events.HOME_SHUTTER_MENU.value)
        }
        BottomSheetMenu.show(fragment.requireActivity(), buildList<BottomSheetMenuItem> {
            // The first entry cannot move up, so the up item is omitted; this also keeps position
            // - 1 from going below zero.
            if (position != 0) {
                add(
                    BottomSheetMenuItem(drawable.ic_keyboard_arrow_up_black_24dp, title = string.reorder_up, action = {
                        fragment.lifecycleScope.launch {
                            // Reordering swaps with the neighbour's stored order value. Position
                            // indexes the same filtered, descending-by-order list the menu was
                            // built from, so position - 1 is the entry shown just above.
                            repository.moveFavoriteJourney(uuid, completeList[position].order, completeList[position - 1].order)
                        }
                    })
                )
            }
            // The last entry cannot move down; maxPosition is taken to be the last index, which
            // keeps position + 1 inside the list.
            if (position != maxPosition) {
                add(
                    BottomSheetMenuItem(com.`is`.android.R.drawable.ic_keyboard_arrow_down_black_24dp, title = string.reorder_down, action = {
                        fragment.lifecycleScope.launch {
                            repository.moveFavoriteJourney(uuid, completeList[position].order, completeList[position + 1].order)
                        }
                    })
                )
            }
            add(
                BottomSheetMenuItem(com.calberio.core.R.drawable.ic_delete_black_24dp, title = string.delete, action = {
                    fragment.lifecycleScope.launch(Dispatchers.IO) {
                        // Deletion runs on IO and is not awaited; the confirmation below can
                        // appear before the row is gone, and the flow then re-emits without it.
                        deleteFavoriteJourney(uuid)
                    }
                    if (applicationContext.resources.getBoolean(R.bool.has_favorite_journey_with_calendar)) {
                        workManager.cancelAllWorkByTag(uuid)
                    }
                    val alert = fragment.activity?.alert {
                        titleResource = string.roadmap_favorite_journey_deleted_title
                        messageResource = string.roadmap_favorite_journey_deleted_body
                        positiveButton(string.KEY_OK) { dialog ->
                            dialog.dismiss()
                        }
                    }
                    alert?.show()
                })
            )
        })
    }

    /**
     * Shared across clicks: a second click before the first finishes replaces this reference, so
     * the first onProcessed call receives the newer dialog.
     */
    private var alertLoader: DialogInterface? = null
}
