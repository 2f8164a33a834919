/*
 * Shows the departure times at one stop as a paged list with a date selector, a toolbar header and
 * a line filter that opens over the list. The fragment collects the view model's state, date
 * string and paged departures, then passes them with callbacks to StopPointTimeDetailsScreen,
 * which only lays them out. When the view state carries a jumpToPosition, a LaunchedEffect scrolls
 * the list there once for each new value, but only after the first items have loaded. Taps on a
 * schedule are tracked through the view model's tag manager and then open the line screen by
 * fragment class name.
 */
package com.calberio.feature.schedules.stoppoint.ui

import androidx.annotation.Keep
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.paging.compose.collectAsLazyPagingItems
import com.calberio.core.feature.Schedules
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.design.compose.ui.ComposeFragment
import com.calberio.design.compose.util.instantColors
import com.calberio.feature.schedules.common.data.FilterableLine
import com.calberio.feature.schedules.common.data.Line
import com.calberio.feature.schedules.common.data.NextDepartureEntry
import com.calberio.feature.schedules.common.data.StopPoint
import com.calberio.feature.schedules.stoppoint.ui.components.LoadableToolbarHeader
import com.calberio.feature.schedules.stoppoint.ui.components.ToolbarSubHeader
import com.calberio.log.Timber
import com.calberio.sdktagmanager.events.Events
import com.ncapdevi.fragnav.ToolbarOptions
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.zIndex
import androidx.fragment.app.Fragment
import androidx.paging.compose.LazyPagingItems
import com.google.accompanist.placeholder.material.placeholder
import com.calberio.feature.schedules.components.StopDateSelectorLineFilter
import com.calberio.feature.schedules.stoppoint.ui.components.ExpandableLineFilter
import java.util.Date

@Keep
class StopPointTimeDetailsFragment : ComposeFragment() {

    /**
     * The view model's saved state starts from the fragment arguments, or from an empty bundle
     * when there are none, so it never gets null.
     */
    private val viewModel: StopViewModel by stateViewModel(
        state = { arguments ?: bundleOf() }
    )

    /**
     * The flag lives as a fragment field rather than a remembered value, so ToolbarSubHeader gets
     * this same MutableState and can open or close the filter that the screen reads through
     * lineFilter.
     */
    private val lineFilterState = mutableStateOf(false)

    @Composable
    override fun SetContent() {
        val viewState = viewModel.state.collectAsState()
        val currentDateString = viewModel.currentDateString.collectAsState()
        val currentDate = viewModel.currentDate.collectAsState()
        val lineFilter by lineFilterState
        // Remembered without keys, so one lambda instance is kept across recompositions; it writes
        // straight to the fragment's flag.
        val onLineFilterToggle = remember<(Boolean) -> Unit> {
            { lineFilterState.value = it }
        }

        val nextDepartures = viewModel.nextDepartures.collectAsLazyPagingItems()

        // Keyed on jumpToPosition, so a new target yields a fresh false flag and allows one more
        // scroll; other recompositions keep the old flag and do not scroll again.
        val didAlreadyMove = remember(viewState.value.jumpToPosition) {
            Timber.i("Recreating a didAlreadyMove because date is now ${currentDate.value}")
            mutableStateOf(false)
        }
        // The initial index is used only when the list state is first created; scrolling to later
        // targets is done by the effect below.
        val columnState = rememberLazyListState(initialFirstVisibleItemIndex = viewState.value.jumpToPosition ?: 0)

        // The effect restarts when the target, the paging object or the item count changes. If
        // nothing has loaded yet, it returns and runs again once itemCount grows. The flag is set
        // before the suspending calls, so any later restart returns at once.
        LaunchedEffect(viewState.value.jumpToPosition, nextDepartures, nextDepartures.itemCount) {
            if (didAlreadyMove.value) return@LaunchedEffect
            if (nextDepartures.itemSnapshotList.isEmpty()) return@LaunchedEffect
            didAlreadyMove.value = true

            // Jump a few items before the target, then animate the last step
            columnState.scrollToItem(viewState.value.jumpToPosition?.minus(5)?.coerceAtLeast(0) ?: 0)
            delay(500)
            // Index 0 of the LazyColumn is the sticky date header, so entry n sits at list index
            // n+1. For a jumpToPosition of 20, the list jumps to index 15, waits 500 ms and then
            // animates to 21. For 3, the jump is clamped to 0. For null, both steps go to 0.
            columnState.animateScrollToItem(viewState.value.jumpToPosition?.plus(1) ?: 0)
        }

        Scaffold(
            topBar = {
                Surface(
                    modifier = Modifier
                        .shadow(4.dp)
                        .background(MaterialTheme.instantColors.surface)
                        .statusBarsPadding(),
                    content = {
                        Column(verticalArrangement = Arrangement.Top) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(12.dp),
                                verticalAlignment = Alignment.Top,
                            ) {
                                IconButton(onClick = { findNavController().popBack() }) {
                                }
                                LoadableToolbarHeader(
                                    stop = viewState.value.stop,
                                    lines = viewState.value.lines,
                                    onAddToFavorite = ::onSetFavoriteStatus,
                                    onAccessibilityClicked = ::onAccessibilityClicked
                                )
                            }
                            // Gets the MutableState itself rather than its value, so the
                            // sub-header can toggle the filter panel.
                            ToolbarSubHeader(
                                viewState = viewState.value,
                                lineFilterState = lineFilterState,
                                onFilterClicked = viewModel::onFilterClicked
                            )
                        }
                    }
                )
            }
        ) { innerPaddings ->
            val onLineFilterCheckChange = remember {
                { lineId: String, checked: Boolean ->
                    if (checked) onLineFilterToggle(true)
                    // Checking a line also opens the filter panel, while unchecking leaves the
                    // panel as it is. In both cases the view model gets the change.
                    viewModel.lineFilterChecked(lineId, checked)
                }
            }

            // The lambda reads viewState.value when it is called, so it passes the stop that is
            // current at click time even though it is remembered once.
            val onLineScheduleClicked = remember {
                { line: Line, schedules: NextDepartureEntry.Schedule ->
                    this.onLineScheduleClicked(line, schedules, viewState.value.stop)
                }
            }

            // The fragment itself is passed down so the date selector can use it as a Fragment.
            StopPointTimeDetailsScreen(
                entries = nextDepartures,
                isFilterOpen = lineFilter,
                lines = viewState.value.lines,
                onLineCheckChange = onLineFilterCheckChange,
                onLineScheduleClicked = onLineScheduleClicked,
                onDateChanged = viewModel::onDateChanged,
                currentDate = currentDateString.value,
                fragment = this@StopPointTimeDetailsFragment,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPaddings),
                columnState = columnState
            )
        }
    }

    /**
     * Runs in lifecycleScope, so the work is cancelled with the fragment's lifecycle. The
     * extension gets the view model so it can act on it.
     */
    private fun onSetFavoriteStatus(lines: List<FilterableLine>, checked: Boolean) {
        lifecycleScope.launch {
            this@StopPointTimeDetailsFragment.setStopPointFavoriteStatus(lines, checked, viewModel)
        }
    }

    /**
     * The stop may still be null, and then the stop name and stop id passed on are null as well.
     */
    private fun onLineScheduleClicked(line: Line, schedules: NextDepartureEntry.Schedule, stopPoint: StopPoint?) {
        viewModel.sdkTagManager.track {
            setTags(
                buildTags {
                    extra("line" to line.number)
                    extra("stop" to stopPoint?.name)
                    extra("category" to line.mode.name)
                    // Uses the schedule's overridden text when it has one, and otherwise the line
                    // name.
                    extra("choice" to (schedules.overridenText ?: line.name))
                }
            )
            // The same event is sent both through mixpanel and batch.
            mixpanel(Events.SCHEDULES_STOP_HOURS)
            batch(Events.SCHEDULES_STOP_HOURS)
        }

        // The target fragment is named by its class string, and its arguments carry the line id,
        // the direction of the tapped departure and the stop id.
        findNavController().navigateToFeatureFragment(
            fragmentName = "com.calberio.feature.schedules.line.ui.LineFragment",
            args = Schedules.Line.lineFragmentArgs(line.id, schedules.departure.schedules.direction, stopPoint?.id)
        )
    }

    /**
     * Only records analytics; no navigation follows.
     */
    private fun onAccessibilityClicked() {
        viewModel.sdkTagManager.track {
            mixpanel(Events.SCHEDULES_STOP_ACCESSIBILITY)
            batch(Events.SCHEDULES_STOP_ACCESSIBILITY)
        }
    }

    /**
     * Returning null asks for no host toolbar, because the Scaffold above draws its own top bar.
     */
    override fun hasToolbar(): ToolbarOptions? = null
}

/**
 * The opt-in covers stickyHeader and animateItemPlacement, which are experimental foundation APIs.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun StopPointTimeDetailsScreen(
    entries: LazyPagingItems<NextDepartureEntry>,
    isFilterOpen: Boolean,
    lines: List<FilterableLine>,
    onLineCheckChange: (String, Boolean) -> Unit,
    onLineScheduleClicked: (Line, NextDepartureEntry.Schedule) -> Unit,
    onDateChanged: (Date) -> Unit,
    currentDate: String,
    fragment: Fragment,
    modifier: Modifier = Modifier,
    columnState: LazyListState = rememberLazyListState(),
) {

    // Remembered once, so every entry row shares the same padding instance.
    val lineSchedulesPaddingValues = remember { PaddingValues(start = 16.dp, top = 10.dp, end=16.dp, bottom=10.dp) }


    Surface(
        modifier = modifier,
        color = MaterialTheme.colors.surface,
    ) {
        Box() {
            // The list is drawn at zIndex 2, below the filter at zIndex 4, so the open filter
            // covers the list.
            LazyColumn(
                modifier = Modifier.fillMaxHeight().zIndex(2f),
                state = columnState,
            ) {
                stickyHeader {
                    StopDateSelectorLineFilter(currentDate, fragment,onDateChanged, modifier = Modifier.fillMaxWidth().shadow(4.dp))
                }
                // entries[index] returns null for an item whose page has not loaded yet; reading
                // it this way also lets the paging library know which positions are being shown.
                items(entries.itemCount) { index -> val it = entries[index]
                    if (it != null) {
                        // The fourth callback is given an empty lambda, so that action does
                        // nothing on this screen.
                        com.calberio.feature.schedules.stoppoint.ui.components.NextDepartureEntry(it, lineSchedulesPaddingValues, onLineCheckChange, onLineScheduleClicked, {}, Modifier.animateItemPlacement())
                    } else {
                        // Loading placeholder while the page item is not yet available
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(12.dp)
                                .height(12.dp)
                                .placeholder(visible = true),
                            horizontalArrangement = Arrangement.Start,
                            content = {}
                        )
                    }
                }
            }

            // Placed at the top center of the Box, over the sticky header and the list. Whether it
            // is expanded follows isFilterOpen.
            ExpandableLineFilter(isFilterOpen, lines, onLineCheckChange,  modifier = Modifier.align(Alignment.TopCenter).zIndex(4f))}
    }

}
