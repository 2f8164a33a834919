/*
 * Shows a traffic disruptions board in a fragment. The fragment builds a view model from the type
 * string in its arguments, collects its state and passes it to DisruptionsBoardsContent. That
 * composable shows either the current or the future items, depending on the selected mode, in a
 * five-column grid. Taps come back to the fragment, which sends each kind of board item to a line
 * detail screen, a disruption detail screen, a subnetwork activity or an area fragment. Loading
 * starts in onViewCreated, and both pull-to-refresh and the error view's retry button call
 * getDisruptions again.
 */
package com.`is`.android.views.disruptions.boards.v2

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import com.calberio.core.R
import com.calberio.design.compose.ui.ComposeFragment
import com.`is`.android.data.disruptions.boards.BoardDisruptionItem
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.disruptions.DisruptionDetailFragment
import com.`is`.android.views.disruptions.boards.DisruptionsMode
import com.`is`.android.views.disruptions.boards.DisruptionsType
import com.`is`.android.views.disruptions.linedisruptionsv2.DisruptionsV2Activity
import com.`is`.android.views.schedules.stops.LineDetailTabFragment
import com.ncapdevi.fragnav.BottomBarOptions
import com.ncapdevi.fragnav.NavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.calberio.design.compose.common.TogglableButtonGroup
import com.calberio.design.compose.ui.PreviewInstantTheme
import com.`is`.android.views.disruptions.boards.v2.DisruptionItem

class DisruptionsBoardsV2Fragment : ComposeFragment(
    titleRes = R.string.bottom_bar_item_info_traffic
) {

    override fun hasBottomBar() = BottomBarOptions(forceShow = true)

    /**
     * The view model gets the type string that newInstance stores under INTENT_TYPE.
     * requireArguments throws if the fragment was created without arguments, so the fragment
     * should be built through newInstance.
     */
    val viewModel: DisruptionsBoardsV2ViewModel by viewModel {
        parametersOf(requireArguments().getString(INTENT_TYPE))
    }

    @Composable
    override fun SetContent() {
        // Collecting the state flow recomposes SetContent each time the view model publishes a new
        // DisruptionsBoardState.
        val homeFeedState: DisruptionsBoardsV2ViewModel.DisruptionsBoardState by viewModel.state.collectAsState()
        val context = LocalContext.current
        DisruptionsBoardsContent(
            homeFeedState,
            { homeFeedType ->
                viewModel.changeDisruptionsMode(homeFeedType)
            },
            { boardItem ->
                when (boardItem) {
                    is BoardDisruptionItem.Line -> {
                        // Line items open line detail and pass true as the last argument only when
                        // the board is in CURRENT mode. The line is tagged after navigation is
                        // requested.
                        val line = boardItem.disruption.line
                        // The cast requires the hosting activity to be MainCalbeRio. Any other
                        // host throws ClassCastException here and in the other branches that cast.
                        LineDetailTabFragment.showFragment(
                            context as MainCalbeRio,
                            line,
                            null,
                            2,
                            homeFeedState.selectedMode == DisruptionsMode.CURRENT
                        )
                        viewModel.tagLine(line)
                    }
                    is BoardDisruptionItem.Bus -> {
                        // The detail screen takes a LinesDisruption. A disruption that already is
                        // one is passed as is, and any other disruption is wrapped through the
                        // LinesDisruption constructor.
                        val disruption = if (boardItem.disruption is LinesDisruption) {
                            boardItem.disruption
                        } else LinesDisruption(boardItem.disruption)

                        DisruptionDetailFragment.showFragment(
                            context as MainCalbeRio,
                            rootLine = null,
                            disruption = disruption
                        )
                    }
                    is BoardDisruptionItem.FavoriteLine -> {
                        // Favorite lines carry their own isCurrent flag, so this branch does not
                        // read the selected mode from the state.
                        LineDetailTabFragment.showFragment(
                            context as MainCalbeRio,
                            boardItem.line,
                            null,
                            2,
                            boardItem.isCurrent
                        )
                    }
                    is BoardDisruptionItem.SubnetworkDisruptions -> {
                        // The subnetwork name is passed on, and the item's timeSorted flag is
                        // forwarded as sortByLineGroups.
                        DisruptionsV2Activity.launchActivity(
                            context = context,
                            sourceScreenIsCurrent = boardItem.isCurrent,
                            sortByLineGroups = boardItem.timeSorted,
                            subnetworkName = boardItem.name
                        )
                    }
                    is BoardDisruptionItem.AreaDisruptions -> {
                        // Area items are pushed onto this fragment's navigation controller instead
                        // of going through a MainCalbeRio helper.
                        findNavController().navigate(
                            DisruptionsAreaFragment.newInstance(
                                boardItem.areaId,
                                boardItem.name,
                                boardItem.isCurrent
                            )
                        )
                    }
                    is BoardDisruptionItem.NoFavorite, is BoardDisruptionItem.Section, is BoardDisruptionItem.NoDisruption -> {
                        // These items are not clickable
                    }
                }
            },
            { viewModel.getDisruptions() }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first load passes true, while the refresh callbacks in SetContent call
        // getDisruptions with no argument.
        viewModel.getDisruptions(true)
    }

    companion object {
        const val INTENT_TYPE = "type"


        fun newInstance(type: DisruptionsType): DisruptionsBoardsV2Fragment {
            val fragment = DisruptionsBoardsV2Fragment()
            // The enum is stored through toString, which is why the view model is given a string
            // rather than a DisruptionsType.
            fragment.arguments = bundleOf(INTENT_TYPE to type.toString())
            return fragment
        }
    }
}

@Composable
internal fun ErrorView(imgRes: Int, titleRes: Int, onRefresh: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(imgRes),
            contentDescription = null,
            modifier = Modifier.size(100.dp),
        )
        Text(
            text = stringResource(titleRes),
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
        )
        TextButton(onClick = onRefresh) {
            Text(text = stringResource(R.string.retry))
        }
    }
}

@Preview
@Composable
private fun ErrorViewPreview() {
    PreviewInstantTheme {
        ErrorView(
            imgRes = android.R.drawable.ic_dialog_alert,
            titleRes = R.string.disruptions_tab_current,
            onRefresh = {},
        )
    }
}

@Composable
internal fun DisruptionsBoardsContent(
    state: DisruptionsBoardsV2ViewModel.DisruptionsBoardState,
    onModeSelected: (DisruptionsMode) -> Unit,
    onClick: (BoardDisruptionItem) -> Unit,
    onRefresh: () -> Unit,
) {
    // The list is recomputed only when the mode or one of the two lists changes. Switching modes
    // swaps between lists already held in the state and does not reload them.
    val items = remember(state.selectedMode, state.current, state.futures) {
        when (state.selectedMode) {
            DisruptionsMode.CURRENT -> state.current
            DisruptionsMode.FUTURE -> state.futures
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // The array order links button indices to modes. The index that TogglableButtonGroup
        // reports is looked up in modes, and indexOf gives the highlighted index. For example, if
        // FUTURE sits at index 1, tapping the second button calls onModeSelected(FUTURE).
        val modes = remember { DisruptionsMode.values() }
        TogglableButtonGroup(
            modes.map { it.toDisplayString() },
            Modifier
                .align(Alignment.CenterHorizontally)
                .padding(vertical = 8.dp),
            { onModeSelected(modes[it]) },
            modes.indexOf(state.selectedMode),
        )
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        )

        // An error replaces the grid entirely, but the mode toggle and divider above it stay
        // visible.
        if (state.error != null) {
            ErrorView(state.error.imgRes, state.error.titleRes, onRefresh)
        } else {
            SwipeRefresh(
                state = rememberSwipeRefreshState(state.loading),
                onRefresh = onRefresh,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(8.dp),
            ) {
                // With five columns, five Line items in a row fill one grid row. A Section or any
                // other full-span item after them starts its own row across all five cells. Keys
                // come from uuid, and Compose requires keys to be unique within the list.
                LazyVerticalGrid(columns = GridCells.Fixed(5)) {
                    items(
                        items,
                        key = { it.uuid },
                        // Line items take a single cell, every other item spans the whole row
                        span = {
                            if (it is BoardDisruptionItem.Line) GridItemSpan(1) else GridItemSpan(5)
                        },
                    ) {
                        // Each cell forwards its item to onClick, which ends up in the type
                        // dispatch in SetContent.
                        DisruptionItem(it, onClick)
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun DisruptionBoardsContentPreview() {
    PreviewInstantTheme {
        DisruptionsBoardsContent(
            state = DisruptionsBoardsV2ViewModel.DisruptionsBoardState(),
            onModeSelected = {},
            onClick = {},
            onRefresh = {},
        )
    }
}

@Composable
private fun DisruptionsMode.toDisplayString(): String = when (this) {
    DisruptionsMode.CURRENT -> stringResource(R.string.disruptions_tab_current)
    DisruptionsMode.FUTURE -> stringResource(R.string.disruptions_tab_future)
}
