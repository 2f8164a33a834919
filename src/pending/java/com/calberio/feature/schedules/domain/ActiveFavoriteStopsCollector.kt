package com.calberio.feature.schedules.domain

import com.calberio.core.feature.Schedules
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.feature.schedules.trackClickOnFavoriteStopPointWidget
import com.calberio.ktulu.schedules.model.place.FavoriteStop
import com.calberio.log.Timber
import com.calberio.model.feature.homearoundme.DataSection
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps the use case's per-stop caches in step with the latest favorite list and emits the
 * matching section.
 */
class ActiveFavoriteStopsCollector(
    private val collector: FlowCollector<DataSection?>,
    private val useCase: GetFavoriteStopsUseCase
) : FlowCollector<Pair<List<FavoriteStop>, Boolean>> {
    override suspend fun emit(value: Pair<List<FavoriteStop>, Boolean>) {
        val (favoriteStops, isActive) = value
        Timber.i("Active: $isActive")
        // Set before the widgets are built, so handlers and flows created below read the current
        // flag.
        useCase.isActive = isActive

        // Remove deleted favoriteStops from memory
        val favoriteStopList = favoriteStops.map { favoriteStop -> favoriteStop.compositeId() }
        // Keys are taken from favoriteStops only, so entries present in the other maps but absent
        // there are not cleared here.
        val deletedFavoriteStopKeysList =
            useCase.favoriteStops.keys.filter { it !in favoriteStopList }
        deletedFavoriteStopKeysList.forEach {
            useCase.currentTimeData.remove(it)
            useCase.stopClickHandlers.remove(it)
            useCase.favoriteStops.remove(it)
            useCase.schedulesFlows.remove(it)
        }

        // Build one widget per favorite stop; the index and count are passed to the click handler
        val dataList =
            favoriteStops.mapIndexed { index, favoriteStop ->
                try {
                    val stopPointCompositeId = favoriteStop.compositeId()
                    val currentTimeData = useCase.currentTimeData

                    // Initialize the time data of stops not seen yet
                    val sdfDate = currentTimeData[stopPointCompositeId]
                    if (sdfDate == null) {
                        // A zero timestamp with no data marks a stop that has not been loaded yet.
                        currentTimeData[stopPointCompositeId] = 0L to null
                    }

                    // Get schedule data and click handler
                    val flow = useCase.fetchNextDepartureData(favoriteStop)
                    // Replaced on every emission so the captured index and list size match the
                    // current order; stops.size is 3 for indexes 0 to 2.
                    useCase.stopClickHandlers[favoriteStop.compositeId()] = { fragment: NavigationFragment ->
                        useCase.showBottomSheetList(fragment, index, favoriteStops.size, favoriteStop)
                    }

                    // create widget
                    val widget = useCase.favoriteStops.getOrPut(favoriteStop.compositeId()) {
                        FavoriteStopWidget(
                            id = favoriteStop.compositeId(),
                            title = favoriteStop.name,
                            nextDeparture = flow,
                            itemKey = "favorite-stop-widget-stop-${favoriteStop.compositeId()}"
                        )
                    }

                    widget.onStopPointClicked = onStopPointClicked@{
                        val stopAreaIds = favoriteStop.stopPointLine.map {
                            it.stopPointId
                        }
                        // An empty line list never counts as one stop area.
                        val isOnTheSameStopArea =
                            stopAreaIds.isNotEmpty() && stopAreaIds.all { it == stopAreaIds.first() }

                        val distinctStopAreaIds = favoriteStop.stopPointLine.associateBy {
                            it.stopAreaId
                        }

                        // Navigation happens only when every line has a different stop area, or
                        // when all lines share one stop point id.
                        if (distinctStopAreaIds.size != favoriteStop.stopPointLine.size && !isOnTheSameStopArea) {
                            return@onStopPointClicked
                        }

                        useCase.sdkTagManager.trackClickOnFavoriteStopPointWidget(favoriteStop.name)
                        it.findNavController().navigateToFeatureFragment(
                            "com.calberio.feature.schedules.stoppoint.ui.StopFragment",
                            Schedules.StopPoint.stopPointArgs(favoriteStop.id))
                    }
                    widget.onLineStopPointClicked =
                        FavoriteStopNavigationLambda(
                            useCase,
                            favoriteStop
                        )
                    
                    widget.onAddFavoriteMenuClicked = FavoriteStopClickLambda(useCase, favoriteStop)

                    widget
                } catch (e: Exception) {
                    Timber.i(e)
                    null
                }
            }.filterNotNull()

        // Null rather than an empty section, so no section is shown when there are no widgets.
        collector.emit(if (dataList.isNotEmpty()) DataSection(dataList, true) else null)
    }
}
