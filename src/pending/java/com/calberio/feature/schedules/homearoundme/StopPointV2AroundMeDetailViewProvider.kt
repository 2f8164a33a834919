package com.calberio.feature.schedules.homearoundme

import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.paging.compose.collectAsLazyPagingItems
import com.calberio.core.feature.Schedules
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.core.utilities.result.Result
import com.calberio.design.compose.ui.ThemedComposeView
import com.calberio.feature.interop.homearoundme.AroundMeDetailViewProvider
import com.calberio.feature.interop.homearoundme.AroundMeDetailViewProviderViewBinding
import com.calberio.feature.interop.homearoundme.model.FavoriteResult
import com.calberio.feature.interop.homearoundme.model.StopPoint
import com.calberio.feature.schedules.common.data.FilterableLine
import com.calberio.feature.schedules.common.data.Line
import com.calberio.feature.schedules.common.data.NextDepartureEntry
import com.calberio.feature.schedules.stoppoint.ui.StopViewModel
import com.calberio.feature.schedules.stoppoint.ui.setStopPointFavoriteStatus
import com.calberio.instantbase.actions.onClickEventFromType
import com.calberio.model.core.data.action.Action
import com.`is`.android.sharedextensions.toMap
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.zIndex
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.calberio.design.compose.common.ShadowBox
import com.calberio.feature.schedules.common.data.StopPoint as ScheduleStopPoint
import com.calberio.feature.schedules.common.data.toLineFeature
import com.calberio.feature.schedules.components.SecondaryActions
import com.calberio.feature.schedules.components.StopHeader
import com.calberio.feature.schedules.stoppoint.ui.NextDeparturesScreen
import com.calberio.feature.schedules.stoppoint.ui.StopViewState
import com.calberio.feature.schedules.stoppoint.ui.components.ExpandableLineFilter
import com.calberio.model.core.data.transport.toFuture

/**
 * Shows a stop point's next departures and line filters in the around-me detail panel as Compose
 * content.
 */
class StopPointV2AroundMeDetailViewProvider :
    AroundMeDetailViewProvider<StopPoint> {

    override fun add(
        activity: FragmentActivity,
        fragment: NavigationFragment,
        view: AroundMeDetailViewProviderViewBinding,
        item: StopPoint,
        onAddAsFavorite: (suspend () -> Result<FavoriteResult>)?,
        onRemoveFromFavorites: (suspend () -> Result<Unit>)?,
        registerViewModels: (viewModels: List<ViewModel>) -> Unit,
        scope: Scope
    ): AroundMeDetailViewProvider<StopPoint> = apply {
        // Every existing child of the shared container is hidden so that only the compose view
        // added at the end is visible. The children stay in the container and are not removed.
        view.root.children.forEach { it.visibility = View.GONE }

        // The view model is resolved from the given Koin scope, and its SavedStateHandle is built
        // from the stop point arguments for item.id, so that it loads this stop.
        val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            scope.get<StopViewModel>(parameters = {
                val args = Schedules.StopPoint.stopPointArgs(item.id).toMap()

                parametersOf(SavedStateHandle(args))
            })
        }
        // Reading viewModel here forces the lazy resolution at once. The caller then owns the view
        // model's lifetime.
        registerViewModels(listOf(viewModel))

        val composeContainer = fragment.ThemedComposeView {
            val uiState by viewModel.state.collectAsState()
            val lazyPagingItems = viewModel.nextDepartures.collectAsLazyPagingItems()

            // The nested scroll interop connection passes scrolling inside the compose content on
            // to the enclosing View-based scrolling parent, such as a bottom sheet.
            Surface(
                modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection())
            ) {
                StopPointV2AroundMeDetail(
                    state = uiState,
                    item = item,
                    entries = lazyPagingItems,
                    onSetFavoriteStatus = remember {
                        { lines: List<FilterableLine>, checked: Boolean ->
                            fragment.lifecycleScope.launch {
                                // The favorite change suspends, so it runs in the fragment's
                                // lifecycle scope and is cancelled when that lifecycle ends.
                                fragment.setStopPointFavoriteStatus(lines, checked, viewModel)
                            }
                        }
                    },
                    onLineScheduleClick = remember(uiState.stop) {
                        { line: Line, schedule: NextDepartureEntry.Schedule ->
                            fragment.findNavController().navigateToFeatureFragment(
                                "com.calberio.feature.schedules.line.ui.LineFragment",
                                Schedules.Line.lineFragmentArgs(
                                    line.id,
                                    schedule.departure.schedules.direction,
                                    uiState.stop?.id
                                )
                            )
                        }
                    },
                    onDisplayAllSchedulesClicked = remember(viewModel.state) {
                        {
                            // Captured state is read through viewModel.state.value when the arrow
                            // is clicked, not through uiState, so the enabled-line filter is
                            // current at click time. The lambda is keyed on the flow object, which
                            // never changes, so it is not rebuilt when the state changes.
                            val args = Schedules.StopPoint.stopPointTimeDetailsArgs(
                                item.id,
                                viewModel.state.value.lines.filter { it.enabled }
                                    .map { it.line.id }.toTypedArray()
                            )

                            fragment.findNavController().navigateToFeatureFragment(
                                "com.calberio.feature.schedules.stoppoint.ui.StopPointTimeDetailsFragment",
                                args
                            )
                        }
                    },
                    onActionClicked = remember {
                        { action: Action ->
                            action.onClickEventFromType(fragment, null)
                        }
                    },
                    onLineCheckChange = viewModel::lineFilterChecked,
                    onLineFilterCheckClick = viewModel::onFilterClicked,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }

        // The compose view is added after the hiding step, so it is the only visible child.
        view.root.addView(composeContainer)
    }
}

@Composable
internal fun StopPointV2AroundMeDetail(
    state: StopViewState,
    item: StopPoint,
    entries: LazyPagingItems<NextDepartureEntry>,
    onSetFavoriteStatus: (lines: List<FilterableLine>, isFavorite: Boolean) -> Unit,
    onLineScheduleClick: (Line, NextDepartureEntry.Schedule) -> Unit,
    onDisplayAllSchedulesClicked: () -> Unit,
    onActionClicked: (Action) -> Unit,
    onLineCheckChange: (line: String, checked: Boolean) -> Unit,
    onLineFilterCheckClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // nextDepartures and nextDeparturesRealTime are always empty in both branches because
    // departures come from the paged entries, not from this data.
    val data =
        // While the first load is in progress, the data is built from the around me stop point.
        if (state.refreshing && state.didGetData.not()) {
            // The last two positional arguments are the error lists; both are empty since no
            // request has answered yet.
            AroundMeData(
                lines = item.lines.map {
                    // Only the line itself is carried over, so the filter's other fields keep
                    // their defaults until real data arrives.
                    FilterableLine(
                        line = it.line.toLineFeature(isFavorite = false),
                    )
                },
                notes = emptyList(),
                realtime = emptyList(),
                base = emptyList(),
                stop = item.aroundMeStopPointToScheduleStopPoint(),
                emptyList(),
                emptyList()
            )
        } else {
            // Once data was received, or loading has stopped, the state drives the view. If the
            // state still has no stop, the around-me stop is used so the header never lacks one.
            AroundMeData(
                lines = state.lines,
                notes = state.notes,
                realtime = emptyList(),
                base = emptyList(),
                stop = state.stop ?: item.aroundMeStopPointToScheduleStopPoint(),
                realtimeErrors = state.realTimeErrors,
                baseErrors = state.nextDeparturesErrors,
            )
        }
    // Shared between the header toggle and the filter panel, so both read and write the same
    // expanded flag. It is kept across recompositions but not across configuration changes.
    val expandLineFilterState = remember { mutableStateOf(false) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        StopHeader(
            stop = data.stop,
            favoriteClicked = onSetFavoriteStatus,
            isLineFilterVisible = expandLineFilterState,
            onLineFilterVisibilityChanged = onLineFilterCheckClick,
            onAccessibilityClicked = { },
            lines = data.lines,
            modifier = Modifier.padding(16.dp)
        )

        ExpandableLineFilter(
            isFilterOpen = expandLineFilterState.value,
            lines = data.lines,
            onLineCheckChange = onLineCheckChange,
            modifier = Modifier.zIndex(4f)
        )

        ShadowBox()
        // Shown on every refresh, including later ones where the state data is already displayed.
        if (state.refreshing) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
        NextDeparturesScreen(
            entries = entries,
            onLineSchedulesClick = onLineScheduleClick,
            onDisplayAllSchedulesClicked = onDisplayAllSchedulesClicked,
            onLineCheckChange = onLineCheckChange,
            entryTypes = state.entryTypes,
        )

        SecondaryActions(
            item.secondaryActions,
            onActionClicked = onActionClicked,
            modifier = Modifier.zIndex(4f)
        )

    }
}

/**
 * Builds a schedule stop point from the around-me stop alone, so the header can render before the
 * schedule request returns. Favorite is unknown here, hence isFavorite is null and canBeFavorite
 * is false; filtering is off.
 */
private fun StopPoint.aroundMeStopPointToScheduleStopPoint(): ScheduleStopPoint {
    return ScheduleStopPoint(
        id = id,
        name = name,
        latLng = latLng,
        hasWheelchairBoarding = false,
        mode = mode.toFuture(),
        commercialMode = null,
        isFavorite = false,
        actions = listOfNotNull(primaryAction, *secondaryActions.toTypedArray(), infoAction),
        distanceInM = distance
    )
}
