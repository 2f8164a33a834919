/*
 * Builds the favourite lines home panel by turning the favourite lines from the repository into
 * FavoriteLineWidget entries, each with its own disruption polling flow, unsubscribe state and
 * click handlers. Whether updates are active is read from the activeForUpdates flow and used both
 * to gate the line list and to decide whether the disruption flows fetch. State lives in maps
 * keyed by line id so that widgets and flows survive between emissions. On each emission, ids no
 * longer in the list are pruned from the widget, flow and timestamp maps. If no widget can be
 * built, the section is null.
 */
package com.calberio.feature.schedules.domain

import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import com.dropbox.android.external.store4.get
import com.calberio.core.R as CoreR
import com.calberio.core.feature.Schedules
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenu
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.feature.schedules.common.data.toLineFeature
import com.calberio.feature.schedules.common.domain.DeleteLineFromFavoritesUseCase
import com.calberio.feature.schedules.disruptions.data.CurrentBoardView
import com.calberio.feature.schedules.trackClickOnFavoriteLineInDisruptionBoard
import com.calberio.feature.schedules.trackClickOnShowMoreDisruptionsInFavoriteLineWidget
import com.calberio.ktulu.schedules.disruptions.DisruptionCallParameters
import com.calberio.ktulu.schedules.disruptions.DisruptionTargetStatus
import com.calberio.ktulu.schedules.disruptions.DisruptionTargetType
import com.calberio.ktulu.schedules.disruptions.DisruptionsRepository
import com.calberio.ktulu.schedules.line.FavoriteLineRepository
import com.calberio.ktulu.schedules.model.Disruption
import com.calberio.ktulu.schedules.model.Line
import com.calberio.log.Timber
import com.calberio.model.core.data.layouts.HomePanelsV2
import com.calberio.model.feature.homearoundme.DataSection
import com.calberio.model.feature.homearoundme.Section
import com.calberio.model.feature.homearoundme.WidgetDataProvider
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.ncapdevi.fragnav.NavigationFragment
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * Entry point to favorite lines panel
 */
class GetFavoriteLinesUseCase(
    private val lineRepository: FavoriteLineRepository,
    private val sdkTagManager: SDKTagManager,
    private val disruptionRepository: DisruptionsRepository,
    private val deleteLineFromFavoritesUseCase: DeleteLineFromFavoritesUseCase
) : WidgetDataProvider {

    /**
     * Step values passed to lineRepository.reorder: DIRECTION_UP is used by the move-up menu item
     * and DIRECTION_DOWN by the move-down item.
     */
    private val DIRECTION_DOWN = 1
    private val DIRECTION_UP = -1

    /**
     * One disruption flow per line id, created on first sight and then reused. It captures the
     * refresh flag of the emission in which it was created.
     */
    private val disruptionMap: MutableMap<String, Flow<Result<List<Disruption>>>> = mutableMapOf()
    /**
     * Widget cache keyed by line id, so a line keeps the same widget instance across emissions
     * while its handlers are reassigned each time.
     */
    private val favoriteLines: MutableMap<String, FavoriteLineWidget> = mutableMapOf()
    /**
     * Per-line Compose state that the delete menu item sets to true. It is passed to the widget as
     * showSubMenu.
     */
    private val showUnsubscribes: MutableMap<String, MutableState<Boolean>> = mutableMapOf()

    /**
     * Time of the last disruption fetch per line, in epoch milliseconds. When a line has no entry,
     * 0 is used, so its first fetch happens without waiting.
     */
    private val lastDisruptionUpdate: MutableMap<String, Long> = mutableMapOf()

    /**
     * Builds the long-press menu for one favourite. Index and listSize decide which reorder items
     * appear: with 3 lines, index 0 gets no move-up item and index 2 no move-down item, and a
     * single line gets neither.
     */
    private fun showBottomSheetList(
        fragment: NavigationFragment,
        index: Int,
        listSize: Int,
        favorite: Line,
        showUnsubscribe: MutableState<Boolean>
    ) {
        val list = buildList {
            add(BottomSheetMenuItem(label = com.calberio.feature.schedules.R.string.schedules_notifications_title) {
                fragment.findNavController()
                    .navigateToFeatureFragment(
                        "com.calberio.feature.schedules.notifications.SchedulesNotificationEditFragment",
                        Schedules.Line.lineSubscriptionsFragmentArgs(favorite.id)
                    )
            })

            if (index != 0) {
                add(
                    BottomSheetMenuItem(label = CoreR.string.reorder_up) {
                        // The reorder runs on Dispatchers.Default. runCatching captures any
                        // failure, and the error toast is shown after switching back to the main
                        // dispatcher.
                        fragment.lifecycleScope.launch(Dispatchers.Default) {
                            val result = runCatching { lineRepository.reorder(favorite.id, DIRECTION_UP) }
                            if (result.isFailure) {
                                withContext(Dispatchers.Main.immediate) {
                                    val context = fragment.requireContext()
                                    Toast.makeText(context, CoreR.string.error, Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    })
            }
            if (index != listSize - 1 /*last favorite line*/) {
                add(
                    BottomSheetMenuItem(label = CoreR.string.reorder_down) {
                        fragment.lifecycleScope.launch(Dispatchers.Default) {
                            val result = runCatching { lineRepository.reorder(favorite.id, DIRECTION_DOWN) }
                            if (result.isFailure) {
                                withContext(Dispatchers.Main.immediate) {
                                    val context = fragment.requireContext()
                                    Toast.makeText(context, CoreR.string.error, Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    })
            }
            // Delete does not remove the line here. It only raises the unsubscribe state, and the
            // deletion itself happens in the setOnUnsubscribeConfirmed handler.
            add(BottomSheetMenuItem(label = CoreR.string.delete) {
                showUnsubscribe.value = true
            })
        }
        BottomSheetMenu.show(fragment.requireActivity(), list)
    }

    /**
     * Tells the home screen which panel this provider fills.
     */
    override val provides = HomePanelsV2.FAVOURITE_LINES

    /**
     * activeForUpdates is combined twice. The first time it swaps the list for an empty one while
     * inactive, with distinctUntilChanged dropping repeats. The second time it pairs the reversed
     * list with the current flag, which becomes refresh.
     */
    override fun invoke(activeForUpdates: Flow<Boolean>): Flow<Section?> {
        val favoriteLines =
            lineRepository.listenFavorites()
                .combine(activeForUpdates) { lines, active ->
                    if (!active) {
                        // While inactive the list is empty, so every cached id counts as missing.
                        // The cached widgets, flows and timestamps are dropped, and the section
                        // becomes null.
                        emptyList()
                    } else {
                        lines
                    }
                }.distinctUntilChanged()
                .map { lines: List<Line> -> lines.reversed() }
                .combine(activeForUpdates) { favorites, active ->
                    favorites to active
                }

        return favoriteLines.map { (lines, refresh) ->
            val linesInRepository = lines.map { it.id }
            // Any id still cached but absent from the current list is gone from the repository, so
            // its cached widget, disruption flow and timestamp are removed.
            val missingLines = this@GetFavoriteLinesUseCase.favoriteLines.keys
                .filter { it !in linesInRepository }
            Timber.i("Items no longer here: $missingLines")
            missingLines.forEach {
                this@GetFavoriteLinesUseCase.favoriteLines.remove(it)
                this@GetFavoriteLinesUseCase.disruptionMap.remove(it)
                this@GetFavoriteLinesUseCase.lastDisruptionUpdate.remove(it)
            }
            // The index comes from the reversed list and is the position the reorder menu checks
            // against. A line whose widget setup throws is left out rather than failing the whole
            // section.
            val favoriteLinesWidget = lines.mapIndexedNotNull { index, line ->
                try {
                    val showUnsubscribe = showUnsubscribes.getOrPut(line.id) {
                        mutableStateOf(false)
                    }
                    val disruptionFlow = disruptionMap.getOrPut(line.id) {
                        Timber.i("Disruption map did not contain ${line.id}, adding it")
                        flow {
                            // Polling loop that ends once the collecting coroutine is no longer
                            // active. When refresh was false, it only sleeps 30 seconds per turn
                            // and never emits.
                            while (true) {
                                if (!currentCoroutineContext().isActive) return@flow
                                if (refresh) {
                                    // Example: the last fetch was 10 seconds ago, so lastRefresh
                                    // plus 30000 is not earlier than now, and the loop waits 30
                                    // seconds before fetching. With no entry, 0 plus 30000 is far
                                    // in the past, so it fetches at once.
                                    val lastRefresh = lastDisruptionUpdate[line.id] ?: 0L
                                    // Wait before fetching again if the last update is recent
                                    if (lastRefresh + 30.seconds.inWholeMilliseconds >= System.currentTimeMillis()) {
                                        delay(30.seconds)
                                    }
                                    // Each fetch emits the repository's Result for ongoing
                                    // disruptions on this single line. showErrorState is derived
                                    // from whether that Result is a failure.
                                    emit(
                                        disruptionRepository.disruptions.get(
                                            DisruptionCallParameters(
                                                type = DisruptionTargetType.LINE,
                                                status = DisruptionTargetStatus.ONGOING,
                                                lineIds = listOf(line.id),
                                            )
                                        )
                                    )
                                    // The timestamp is recorded only after an emit returns. A new
                                    // flow created for the same id therefore respects the
                                    // 30-second spacing.
                                    lastDisruptionUpdate[line.id] = System.currentTimeMillis()
                                }
                                delay(30.seconds)
                            }
                        }
                    }
                    // getOrPut returns the cached widget when one exists. The apply block still
                    // runs on every emission, so the handlers capture the current line, index and
                    // list size.
                    this@GetFavoriteLinesUseCase.favoriteLines.getOrPut(line.id) {
                        FavoriteLineWidget(
                            line.toLineFeature(isFavorite = true),
                            disruptionsFlow = disruptionFlow,
                            elementIdInParentCollection = "favorite-line-widget-line-${line.id}",
                            showSubMenu =  showUnsubscribe,
                            showErrorState = disruptionFlow.map { result: Result<List<Disruption>> -> result.isFailure }
                        )
                    }.apply {
                        // Records the click with line name and mode, then opens the line screen
                        // for this id.
                        setOnLineClicked { fragment ->
                            sdkTagManager.trackClickOnFavoriteLineInDisruptionBoard(line.name, line.mode.name)
                                fragment.findNavController().navigateToFeatureFragment(
                                    "com.calberio.feature.schedules.line.ui.LineFragment",
                                    Schedules.Line.lineFragmentArgs(line.id)
                                )
                        }
                        // Tracks the menu opening under the same event name for both analytics
                        // calls, then shows the bottom sheet for this line's current position.
                        setOnAddFavoriteMenuClicked { fragment ->
                            sdkTagManager.track {
                                mixpanel(Events.HOME_SHUTTER_MENU)
                                batch(Events.HOME_SHUTTER_MENU)
                            }
                            showBottomSheetList(fragment, index, lines.size, line, showUnsubscribe)
                        }
                        // lineId and hasDisruptions come from the widget. The detail screen opens
                        // on the active board view.
                        setOnSeeMoreDisruptionsClicked { lineId, fragment, hasDisruptions ->
                            sdkTagManager.trackClickOnShowMoreDisruptionsInFavoriteLineWidget(line.name, line.mode.name, hasDisruptions)

                            fragment
                                .findNavController()
                                .navigateToFeatureFragment(
                                    "com.calberio.feature.schedules.disruptions.detail.line.DisruptionLineDetailFragment",
                                    Schedules.Disruptions.lineDetailFragmentArgs(
                                        lineId = lineId,
                                        currentView = CurrentBoardView.Active.id,
                                    )
                                )
                        }
                        // The deletion runs in the fragment's lifecycle scope on
                        // Dispatchers.Default. The repository listener then emits the shorter
                        // list, which prunes this line's cached entries.
                        setOnUnsubscribeConfirmed { fragment ->
                            fragment.lifecycleScope.launch(Dispatchers.Default) {
                                deleteLineFromFavoritesUseCase(line.id)
                            }
                        }
                    }
                } catch (exception: Exception) {
                    // The failure is logged, and only this line is skipped.
                    Timber.i(exception)
                    null
                }
            }
            // An empty widget list, whether because no favourites exist, updates are inactive or
            // every line failed, yields no section at all.
            if (favoriteLinesWidget.isNotEmpty()) {
                DataSection(favoriteLinesWidget, true)
            } else {
                null
            }
        }
    }
}
