/*
 * Shows transit lines as horizontal pages, one per tab in the view model's state, under a toolbar
 * that holds a search card and a scrollable tab row. The fragment owns a single PagerState that is
 * used both by the page content and by a separate ComposeView built for the toolbar. Because of
 * that, tapping a tab scrolls the pager, and swiping moves the tab selection. The page count is
 * read lazily from the current tab list. Card taps and search taps send tracking events and then
 * navigate by fragment class name, and each page the pager settles on sends a tab event.
 */
package com.calberio.feature.schedules.lines.ui

import androidx.annotation.Keep
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.calberio.core.feature.Schedules
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.design.compose.ui.ComposeFragment
import com.calberio.design.compose.ui.InstantTheme
import com.calberio.design.compose.ui.ComposeViewModel
import com.calberio.design.compose.ui.composeViewModelFactory
import androidx.fragment.app.activityViewModels
import com.calberio.feature.schedules.common.data.Line
import com.calberio.sdktagmanager.events.Events
import com.`is`.android.sharedextensions.dp2px
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.calberio.design.R
import com.calberio.design.compose.util.onColor
import com.calberio.design.compose.util.instantColors
import com.calberio.feature.schedules.R as ScheduleR
import com.calberio.log.Timber
import com.calberio.model.core.data.layouts.LayoutItems
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Keep
internal class ModeLinePagerFragment : ComposeFragment() {
    private val viewModel: ModeLinePagerViewModel by viewModel()

    // Shared with the toolbar's TabBar so tabs and pages stay in sync.
    @OptIn(ExperimentalFoundationApi::class)
    private val _pagerState = PagerState { viewModel.state.value.tabs.size }
    /**
     * Scoped to the activity rather than the fragment; only used here to supply the theme flow for
     * the toolbar's ComposeView.
     */
    private val composeViewModel: ComposeViewModel by activityViewModels { composeViewModelFactory(requireContext()) }

    @Composable
    override fun SetContent() {
        // Each new state emission recomposes the pager, so page content and loading flags follow
        // the view model.
        val viewState by viewModel.state.collectAsState()
        // Returns the fragment-owned instance rather than creating one, so this pager and the
        // toolbar's TabBar scroll the same state.
        val pagerState = remember { _pagerState }

        // The page count comes from the PagerState lambda over tabs.size, so the page index passed
        // below stays within viewState.tabs.
        HorizontalPager(
            state = pagerState,
        ) { page ->
            val state = viewState.tabs[page]
            val items: List<Line> = state.items
            val loading = state.loading

            // Each callback captures the page index, so refresh and group-filter changes apply
            // only to the tab shown on this page.
            ModeLineScreen(
                items = items,
                groups = state.tab.groups,
                loading = loading,
                onRefresh = { viewModel.refreshData(page) },
                onCardClick = { line ->
                    viewModel.sdkTagManager.track {
                        // Tags the event with the tapped line's id and mode name before sending
                        // it.
                        setTags(buildTags {
                            extra("line" to line.id)
                            extra("category" to line.mode.name)
                        })
                        // The same event name goes to both mixpanel and batch; navigation happens
                        // after tracking.
                        mixpanel(Events.SCHEDULES_LINE)
                        batch(Events.SCHEDULES_LINE)
                    }
                    findNavController().navigateToFeatureFragment(
                        fragmentName = "com.calberio.feature.schedules.line.ui.LineFragment",
                        args = Schedules.Line.lineFragmentArgs(lineId = line.id)
                    )
                },
                onGroupFilterClick = { groupIndex, selected ->
                    viewModel.updateGroupFilter(page, groupIndex, selected)
                },
            )
        }
    }

    /**
     * Builds the toolbar from a string title and a ComposeView whose composition shares the pager
     * state and view model with the fragment's content.
     */
    override fun hasToolbar(): ToolbarOptions {
        val title = getString(R.string.schedules)
        val context = requireContext()
        val view = ComposeView(context).apply {
            // Keeps the toolbar composition alive until the view tree's lifecycle is destroyed,
            // instead of the default disposal when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val currentTheme by composeViewModel.getThemeFlow(context).collectAsState(initial = null)
                // The theme flow starts as null, so the toolbar draws nothing until the first
                // theme arrives.
                currentTheme?.let { rememberTheme ->
                    InstantTheme(
                        theme = rememberTheme
                    ) {
                        // Collected separately from SetContent because this view is a different
                        // composition.
                        val viewState by viewModel.state.collectAsState()
                        TabBar(
                            viewState = viewState,
                            pagerState = _pagerState,
                            onSearchBarClicked = {
                                viewModel.sdkTagManager.track {
                                    mixpanel(Events.SCHEDULES_SEARCH)
                                    batch(Events.SCHEDULES_SEARCH)
                                }
                                findNavController().navigateToFeatureFragment(
                                    fragmentName = "com.calberio.feature.schedules.linesearch.LineSearchFragment"
                                )
                            },
                            onPageChanged = { index ->
                                viewModel.sdkTagManager.track {
                                    setTags(buildTags {
                                        // getOrNull guards an index with no tab; in that case the
                                        // category falls back to listOf("all"), otherwise it is
                                        // the list of that tab's mode names.
                                        extra("category" to (viewState.tabs.getOrNull(index)?.tab?.modes?.map { it.name }
                                            ?: listOf("all")))
                                    })
                                    mixpanel(Events.SCHEDULES_LINE_TAB)
                                    batch(Events.SCHEDULES_LINE_TAB)
                                }
                            })
                    }
                }
            }
        }
        return ToolbarOptions(
            title = title,
            customView = view,
        )
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
internal fun LineTabs(viewState: ModeLinePagerViewState, pagerState: PagerState, onTabSelected: (Int) -> Unit) {
    // With no tabs, no tab row is drawn at all.
    if (viewState.tabs.isNotEmpty()) {
        // Selection follows the pager's current page, so a swipe moves the highlight without any
        // tab click.
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            backgroundColor = Color.Transparent,
            edgePadding = 0.dp,
            indicator = { tabPositions ->
                TabIndicator(
                    Modifier.pagerTabIndicatorOffset(pagerState, tabPositions),
                    color = MaterialTheme.instantColors.onToolbar,
                )
            },
        ) {
            // Each onClick lambda is remembered per index and callback, so tabs don't get a new
            // lambda on every recomposition.
            viewState.tabs.forEachIndexed { index, tab ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = remember(onTabSelected, index) { { onTabSelected(index) } },
                    text = { Text(stringResource(tab.tab.nameResource())) },
                )
            }
        }
    }
}

@OptIn(ExperimentalPagerApi::class, ExperimentalMaterialApi::class)
@Composable
internal fun TabBar(
    viewState: ModeLinePagerViewState,
    pagerState: PagerState,
    onSearchBarClicked: () -> Unit,
    onPageChanged: (Int) -> Unit,
) {
    // Tied to this composition, so a running page animation is cancelled when TabBar leaves the
    // tree.
    val coroutineScope = rememberCoroutineScope()
    val state = remember { pagerState }
    // Reports every page the pager settles on
    LaunchedEffect(state) {
        // snapshotFlow emits the starting page and then only values that differ from the previous
        // one; collectLatest drops a report still running when a newer page arrives.
        snapshotFlow { state.currentPage }.collectLatest {
            onPageChanged(it)
        }
    }

    // Fixed 108dp height: the search card on top, the tab row below it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(108.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        // The whole card is the search entry point; it only forwards the click.
        Card(
            onClick = onSearchBarClicked,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .fillMaxWidth(),
            backgroundColor = Color.Black,
        ) {
            Row(
                modifier = Modifier
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Decorative icon, so there is no content description; onColor picks a tint that
                // reads on the black card.
                Icon(
                    painter = painterResource(id = R.drawable.ic_search_white_24dp),
                    contentDescription = null,
                    tint = Color.Black.onColor(),
                )

                Spacer(modifier = Modifier.size(8.dp))

                // Kept to one line with an ellipsis so a long translation can't grow the card's
                // height.
                Text(
                    text = stringResource(ScheduleR.string.schedules_linespager_search_line_or_stop_action),
                    color = Color.Black.onColor(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.caption,
                )
            }
        }

        // Tab taps only animate the pager; the resulting page change then reaches onPageChanged
        // through the snapshotFlow above, so taps and swipes are reported the same way.
        LineTabs(
            viewState = viewState,
            pagerState = state,
            onTabSelected = { page ->
                coroutineScope.launch { state.animateScrollToPage(page) }
            },
        )
    }
}

/**
 * Draws a 4dp bar inset 24dp on each side, with fully rounded top corners and a square bottom.
 */
@Composable
fun TabIndicator(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.onSurface,
) {
    // 100 percent on the top corners rounds them as far as the bar's size allows; the bottom
    // corners stay at zero.
    val shape = RoundedCornerShape(topStartPercent = 100, topEndPercent = 100)
    Spacer(
        modifier
            .padding(horizontal = 24.dp)
            .height(4.dp)
            .background(color, shape),
    )
}

/**
 * Maps a server-sent tab key to a string resource. Any key outside these four is logged and then
 * falls back to the "all" tab label.
 */
internal fun LayoutItems.SchedulesTab.nameResource(): Int {
    return when (labelKey) {
        "schedules.tab.all" -> ScheduleR.string.schedules_tab_all
        "schedules.tab.bus" -> ScheduleR.string.schedules_tab_bus
        "schedules.tab.metro" -> ScheduleR.string.schedules_tab_metro
        "schedules.tab.tramway" -> ScheduleR.string.schedules_tab_tramway
        else -> {
            // The exception is never thrown; it only gives the log entry a stack trace naming the
            // unknown key.
            val ex = Resources.NotFoundException(labelKey)
            Timber.e(ex, "The resource name given by the server is unknown")
            ScheduleR.string.schedules_tab_all
        }
    }
}
