package com.calberio.feature.schedules.domain

import com.calberio.ktulu.schedules.model.place.FavoriteStop
import androidx.lifecycle.lifecycleScope
import com.dropbox.android.external.store4.get
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenu
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem
import com.calberio.feature.schedules.R
import com.calberio.feature.schedules.common.data.Line
import com.calberio.feature.schedules.common.data.toLineFeature
import com.calberio.ktulu.schedules.SchedulesRepository
import com.calberio.ktulu.schedules.line.FavoriteLineRepository
import com.calberio.ktulu.schedules.line.LineStoreRepository
import com.calberio.ktulu.schedules.stop.StopRepository
import com.calberio.log.Timber
import com.calberio.model.core.data.layouts.HomePanelsV2
import com.calberio.model.feature.homearoundme.Section
import com.calberio.model.feature.homearoundme.WidgetDataProvider
import com.calberio.sdktagmanager.SDKTagManager
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * Example: id 7 with lines A and B gives "favorite-stop-7-lines-A-B"; no lines leaves a trailing
 * "-lines-".
 */
internal fun FavoriteStop.compositeId() = "favorite-stop-${id}-lines-${stopPointLine.joinToString(separator = "-") { it.lineId }}"

@Suppress("EXPERIMENTAL_API_USAGE")
class GetFavoriteStopsUseCase(
    internal val stopRepository: StopRepository,
    internal val schedulesRepository: SchedulesRepository,
    internal val sdkTagManager: SDKTagManager,
    private val lineRepository: FavoriteLineRepository,
    private val lineStoreRepository: LineStoreRepository,
) : WidgetDataProvider {

    companion object {
        internal val REFRESH_DELAY = 30.seconds
    }

    /**
     * Maps stop point id to the capture time in milliseconds and the departure data fetched at
     * that time.
     */
    internal var currentTimeData: HashMap<String, Pair<Long, FavoriteStopWidget.NextDeparture?>> =
        hashMapOf()

    override val provides = HomePanelsV2.FAVOURITE_STOPS

    override operator fun invoke(activeForUpdates: Flow<Boolean>): Flow<Section?> {
        // Each pair of favorites and activity state is turned into the section by
        // ActiveFavoriteStopsCollector.
        return ActiveFavoriteStopsFlow(
            stopRepository.listenFavorites().combine(activeForUpdates) { favorites, active -> favorites to active },
            this,
        )
    }

    internal val schedulesFlows = mutableMapOf<String, Flow<FavoriteStopWidget.NextDeparture>>()
    internal val favoriteStops = mutableMapOf<String, FavoriteStopWidget>()
    internal val stopClickHandlers = mutableMapOf<String, (navigationFragment: NavigationFragment) -> Unit>()
    internal var isActive = true

    internal suspend fun fetchLineFromCache(lineId: String, stopPointId: String): Line {

        val line = lineStoreRepository.line.get(lineId).getOrThrow().toLineFeature(isFavorite = false)

        // Prefer the name of the direction serving this stop, falling back to the line name
        val matchingDirection = line.directions.firstOrNull { direction -> direction.stops.any { it.id == stopPointId } }

        return line.line.copy(name = matchingDirection?.name ?: line.line.name)
    }

    internal fun fetchNextDepartureData(stop: FavoriteStop): Flow<FavoriteStopWidget.NextDeparture> =
        flow { fetchNextDepartureData(this@GetFavoriteStopsUseCase, stop) }.catch(FetchNextDepartureDataErrorHandler())

    internal fun showBottomSheetList(fragment: NavigationFragment, index: Int, listSize: Int, favorite: FavoriteStop) {

        val items = mutableListOf<BottomSheetMenuItem>()

        Timber.i("Showing bottom sheet list. Index: $index, favorite: $favorite")

        // The first item cannot move up, so the up entry is omitted at index 0.
        if (index != 0) {
            items.add(
                BottomSheetMenuItem(
                    icon = R.drawable.ic_keyboard_arrow_up_black_24dp,
                    label = com.calberio.core.R.string.reorder_up,
                    interaction = FavoriteStopReorderUpAction(this, favorite, fragment)
                )
            )
        }
        // The last item cannot move down; with a single favorite both reorder entries are omitted
        // and only delete remains.
        if (index != listSize - 1) {
            items.add(
                BottomSheetMenuItem(
                    icon = com.calberio.design.R.drawable.ic_keyboard_arrow_down_black_24dp,
                    label = com.calberio.core.R.string.reorder_down,
                    interaction = FavoriteStopReorderDownAction(this, favorite, fragment)
                )
            )

        }
        items.add(
            BottomSheetMenuItem(
                icon = com.calberio.core.R.drawable.ic_delete_black_24dp,
                label = com.calberio.core.R.string.delete,
                interaction = ShowBottomSheetListAction(fragment, this, favorite)
            )
        )

        BottomSheetMenu.show(fragment.requireActivity(), items)

    }

    /**
     * Passed to moveFavorite as a signed step: negative moves toward the top of the list, positive
     * toward the bottom.
     */
    internal val DIRECTION_UP = -1
    internal val DIRECTION_DOWN = 1

}
