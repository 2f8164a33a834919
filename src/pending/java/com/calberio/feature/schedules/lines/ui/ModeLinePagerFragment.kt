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
import com.calberio.core.R
import com.calberio.core.feature.Schedules
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.design.compose.ui.ComposeFragment
import com.calberio.design.compose.ui.InstantTheme
import com.calberio.feature.schedules.common.data.Line
import com.calberio.sdktagmanager.events.Events
import com.`is`.android.sharedextensions.dp2px
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

@Keep
internal class ModeLinePagerFragment : ComposeFragment() {
    private val viewModel: ModeLinePagerViewModel by viewModel()

    // Shared with the toolbar's TabBar so tabs and pages stay in sync.
    @OptIn(ExperimentalFoundationApi::class)
    private val _pagerState = PagerState()

    @Composable
    override fun SetContent() {
        val viewState by viewModel.state.collectAsState()
        // Content and toolbar both use this one PagerState, so swiping a page and the TabBar's
        // selection always refer to the same index.
        val pagerState = remember { _pagerState }

        // The page index serves directly as the tab index here and in refreshData and
        // updateGroupFilter, so page order must match the order of viewState.tabs.
        HorizontalPager(
            pageCount = viewState.tabs.size,
            state = pagerState,
        ) { page ->
            val state = viewState.tabs[page]
            val items: List<Line> = state.items
            val loading = state.loading

            ModeLineScreen(
                lineInfoList = items,
                groupFilters = state.tab.groups,
                loading = loading,
                onRefresh = { viewModel.refreshData(page) },
                onLineClick = { line ->
                    viewModel.sdkTagManager.track {
                        tags = buildTags {
                            extra("line" to line.id)
                            extra("category" to line.mode.name)
                        }
                        // Each tracked event is sent to both mixpanel and batch.
                        mixpanel(Events.SCHEDULES_LINE)
                        batch(Events.SCHEDULES_LINE)
                    }
                    findNavController().navigateToFeatureFragment(
                        className = "com.calberio.feature.schedules.line.ui.LineFragment",
                        args = Schedules.Line.lineFragmentArgs(lineId = line.id)
                    )
                },
                onGroupFilterChange = { groupIndex, selected ->
                    viewModel.updateGroupFilter(page, groupIndex, selected)
                },
            )
        }
    }

    override fun hasToolbar(): ToolbarOptions {
        val title = getString(R.string.schedules)
        val context = requireContext()
        val view = ComposeView(context).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, not when
            // the toolbar view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val currentTheme by theme.collectAsState(initial = null)
                // The TabBar is not drawn until theme emits, because the initial value is null.
                currentTheme?.let { rememberTheme ->
                    InstantTheme(
                        theme = rememberTheme
                    ) {
                        // The toolbar collects the same state on its own, so the tabs recompose
                        // independently of the pager content.
                        val viewState by viewModel.state.collectAsState()
                        TabBar(
                            viewState = viewState,
                            pagerState = _pagerState,
                            onSearchClick = {
                                viewModel.sdkTagManager.track {
                                    mixpanel(Events.SCHEDULES_SEARCH)
                                    batch(Events.SCHEDULES_SEARCH)
                                }
                                findNavController().navigateToFeatureFragment(
                                    className = "com.calberio.feature.schedules.linesearch.LineSearchFragment"
                                )
                            },
                            onTabClick = { index ->
                                viewModel.sdkTagManager.track {
                                    tags = buildTags {
                                        // When index has no tab, or its tab has null modes, the
                                        // category is reported as "all".
                                        extra("category" to (viewState.tabs.getOrNull(index)?.tab?.modes?.map { it.name }
                                            ?: listOf("all")))
                                    }
                                    mixpanel(Events.SCHEDULES_LINE_TAB)
                                    batch(Events.SCHEDULES_LINE_TAB)
                                }
                            })
                    }
                }
            }
        }
        return ToolbarOptions(
            screenTitle = title,
            customView = view,
            customViewHeightPx = requireContext().dp2px(108)
        )
    }
}
