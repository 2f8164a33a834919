/*
 * Shows one stop point as a map with a draggable bottom sheet of its lines and next departures.
 * The fragment collects the view model's state, map state and paged departures, then passes them
 * into StopPointWithMapScreen as lambdas, so each value is read only where the lambda is called.
 * StopPointWithMapScreen stacks the sheet scaffold and a row of secondary actions. Each user
 * callback returns to the fragment, which either updates the view model or navigates to another
 * feature fragment with arguments built from the current stop.
 */
package com.calberio.feature.schedules.stoppoint.ui

import android.os.Bundle
import androidx.annotation.Keep
import androidx.compose.foundation.layout.Box
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.paging.compose.collectAsLazyPagingItems
import com.calberio.core.feature.Schedules
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.design.compose.ui.ComposeFragment
import com.calberio.instantbase.actions.onClickEventFromType
import com.ncapdevi.fragnav.ToolbarOptions
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.paging.compose.LazyPagingItems
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.calberio.design.compose.common.StatusBarSafeBottomSheetScaffold
import com.calberio.design.compose.common.screenHeightPercent
import com.calberio.feature.schedules.common.data.FilterableLine
import com.calberio.feature.schedules.common.data.Line
import com.calberio.feature.schedules.common.data.NextDepartureEntry
import com.calberio.feature.schedules.components.SchedulesMapContainer
import com.calberio.feature.schedules.components.SecondaryActions
import com.calberio.feature.schedules.line.ui.BottomSheetState
import com.calberio.feature.schedules.line.ui.MapState
import com.calberio.model.core.data.action.Action

/**
 * The sheet scaffold and the secondary actions are siblings in one ConstraintLayout. The actions
 * come second, so they are drawn over the sheet at the bottom edge.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun StopPointWithMapScreen(
    scaffoldState: () -> BottomSheetScaffoldState,
    viewState: () -> StopViewState,
    items: LazyPagingItems<NextDepartureEntry>,
    mapState: () -> MapState,
    uiSettings: () -> MapUiSettings,
    mapProperties: () -> MapProperties,
    favoriteClicked: (List<FilterableLine>, Boolean) -> Unit,
    onLineSchedulesClick: (Line, NextDepartureEntry.Schedule) -> Unit,
    onLineCheckChange: (String, Boolean) -> Unit,
    onDisplayAllSchedulesClicked: () -> Unit,
    onAccessibilityClicked: () -> Unit,
    onLineFilterCheckClick: () -> Unit,
    onBackPressed: () -> Unit,
    onActionClicked: (Action) -> Unit,
    modifier: Modifier = Modifier
) {
    ConstraintLayout(
        modifier = modifier
    ) {
        val (bottomSheetContentRef, secondaryActionsRef) = createRefs()
        BottomSheetContent(
            state = scaffoldState(),
            viewState = viewState,
            items = items,
            mapState = mapState,
            uiSettings = uiSettings,
            mapProperties = mapProperties,
            favoriteClicked = favoriteClicked,
            onLineSchedulesClick = onLineSchedulesClick,
            onLineCheckChange = onLineCheckChange,
            onDisplayAllSchedulesClicked = onDisplayAllSchedulesClicked,
            onAccessibilityClicked = onAccessibilityClicked,
            onLineFilterCheckClick = onLineFilterCheckClick,
            onBackPressed = onBackPressed,
            modifier = Modifier.constrainAs(bottomSheetContentRef) {
                top.linkTo(parent.top)
            }
        )

        // Only the first two stop actions are shown. For example, a stop with three actions shows
        // the first two. While the stop is still null, the list is empty and no actions appear.
        val secondaryActions = viewState().stop?.actions?.take(2) ?: emptyList()
        SecondaryActions(
            secondaryActions = secondaryActions,
            onActionClicked = onActionClicked,
            modifier = Modifier.constrainAs(secondaryActionsRef) {
                // The actions are pinned only to the parent's bottom, so they float over whatever
                // part of the sheet or map is there.
                bottom.linkTo(parent.bottom)
            },
        )
    }
}

/**
 * Builds the scaffold: the sheet holds the stop's details, and the body behind it holds the map.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun BottomSheetContent(
    state: BottomSheetScaffoldState,
    viewState: () -> StopViewState,
    items: LazyPagingItems<NextDepartureEntry>,
    mapState: () -> MapState,
    uiSettings: () -> MapUiSettings,
    mapProperties: () -> MapProperties,
    favoriteClicked: (List<FilterableLine>, Boolean) -> Unit,
    onLineSchedulesClick: (Line, NextDepartureEntry.Schedule) -> Unit,
    onLineCheckChange: (String, Boolean) -> Unit,
    onDisplayAllSchedulesClicked: () -> Unit,
    onAccessibilityClicked: () -> Unit,
    onLineFilterCheckClick: () -> Unit,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Recomputed on every recomposition from the scaffold's current value. It is true only when
    // the sheet is fully expanded, not while it is collapsed or being dragged.
    val bottomSheetState = BottomSheetState(isExpanded = state.bottomSheetState.currentValue == BottomSheetValue.Expanded)

    // An expanded sheet has square corners. Any other state uses the theme's large shape.
    val corners = if (bottomSheetState.isExpanded) RoundedCornerShape(0.dp) else MaterialTheme.shapes.large

    // The line filter's visibility lives here, starts hidden, and is remembered only across
    // recompositions. It is handed to StopPointScreen as mutable state. The view model is told
    // separately through onLineFilterCheckClick.
    val filterCheck = remember { mutableStateOf(false) }
    // For example, a 700dp-tall screen peeks at 350dp, and a 1000dp-tall screen is capped at
    // 400dp.
    StatusBarSafeBottomSheetScaffold(
        modifier = modifier,
        scaffoldState = state,
        sheetShape = corners,
        // Half of the screen height, capped at 400dp
        sheetPeekHeight = min(screenHeightPercent(0.5), 400.dp),
        sheetContent = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // The state is read once, so the null check and StopPointScreen see the same
                // snapshot.
                val viewState = viewState()
                // Until the stop has loaded, the sheet shows only a full-width progress bar.
                viewState.stop?.let {
                    StopPointScreen(
                        viewState = viewState,
                        entries = items,
                        isLineFilterVisible = filterCheck,
                        onLineFilterVisibilityChanged = onLineFilterCheckClick,
                        favoriteClicked = favoriteClicked,
                        onLineSchedulesClick = onLineSchedulesClick,
                        onLineCheckChange = onLineCheckChange,
                        onDisplayAllSchedulesClicked = onDisplayAllSchedulesClicked,
                        onAccessibilityClicked = onAccessibilityClicked
                    )
                } ?: LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
        }
    ) {
        // Going to schedules and tapping markers do nothing on this screen. Only back is handled.
        SchedulesMapContainer(
            mapState = mapState(),
            onGoToSchedulesClicked = {},
            onMarkerClicked = { _, _ -> },
            onBackPressed = onBackPressed,
            uiSettings = uiSettings(),
            mapProperties = mapProperties(),
        )
    }
}

/**
 * A stop point: a map centred on it and, in a bottom sheet, its lines (which can be filtered) and
 * next departures. A departure opens its line; "see all" opens the stop's timetable.
 */
@Keep
class StopFragment : ComposeFragment() {

    /**
     * The fragment arguments seed the view model's saved state. If there are no arguments, an
     * empty bundle is used instead.
     */
    private val viewModel: StopViewModel by stateViewModel(state = { arguments ?: bundleOf() })

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun SetContent() {
        // The context is captured so that mapProperties can be rebuilt with it each time its
        // lambda is called.
        val context = LocalContext.current
        // The scaffold state is remembered at fragment level and passed down as a lambda.
        // BottomSheetContent reads its expansion from it.
        val scaffoldState = rememberBottomSheetScaffoldState()
        val viewState by viewModel.state.collectAsState()
        val mapState by viewModel.mapState.collectAsState()
        // The paged departures are collected once here and shared with the sheet's list as the
        // same LazyPagingItems instance.
        val items = viewModel.nextDepartures.collectAsLazyPagingItems()

        // The favourite change runs in the fragment's lifecycleScope, so it is cancelled if the
        // fragment is destroyed. Opening a line passes the departure's direction and the current
        // stop id, which may be null. "See all" reads the view model's latest state instead of the
        // captured snapshot and does nothing when there is no stop. It forwards only the ids of
        // enabled lines: with lines A enabled and B disabled, the array is ["A"]. Actions dispatch
        // themselves with this fragment as their host.
        StopPointWithMapScreen(
            scaffoldState = { scaffoldState },
            viewState = { viewState },
            items = items,
            mapState = { mapState },
            uiSettings = viewModel::uiSettings,
            mapProperties = { viewModel.mapProperties(context) },
            favoriteClicked = { lines, checked ->
                lifecycleScope.launch { setStopPointFavoriteStatus(lines, checked, viewModel) }
            },
            onLineSchedulesClick = { line, schedule ->
                findNavController().navigateToFeatureFragment(
                    fragmentName = "com.calberio.feature.schedules.line.ui.LineFragment",
                    args = Schedules.Line.lineFragmentArgs(line.id, schedule.departure.schedules.direction, viewState.stop?.id)
                )
            },
            onLineCheckChange = viewModel::lineFilterChecked,
            onDisplayAllSchedulesClicked = {
                val stop = viewModel.state.value.stop ?: return@StopPointWithMapScreen
                findNavController().navigateToFeatureFragment(
                    fragmentName = "com.calberio.feature.schedules.stoppoint.ui.StopPointTimeDetailsFragment",
                    args = Schedules.StopPoint.stopPointTimeDetailsArgs(
                        stop.id,
                        viewModel.state.value.lines.filter { it.enabled }.map { it.line.id }.toTypedArray()
                    )
                )
            },
            onAccessibilityClicked = {},
            onLineFilterCheckClick = viewModel::onFilterClicked,
            onBackPressed = { findNavController().popBack() },
            onActionClicked = { it.onClickEventFromType(this, null) },
        )
    }

    /**
     * The map screen draws its own back button.
     */
    override fun hasToolbar(): ToolbarOptions? = null
}
