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
import com.`is`.android.domain.disruptions.BoardDisruptionItem
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.disruptions.DisruptionDetailFragment
import com.`is`.android.views.disruptions.boards.DisruptionsMode
import com.`is`.android.views.disruptions.boards.DisruptionsType
import com.`is`.android.views.disruptions.linedisruptionsv2.DisruptionsV2Activity
import com.`is`.android.views.schedules.stops.LineDetailTabFragment
import com.ncapdevi.fragnav.NavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DisruptionsBoardsV2Fragment : ComposeFragment(
    showBottomBar = true,
    bottomBarTitleRes = R.string.bottom_bar_item_info_traffic
) {

    /**
     * The type travels as the string form of DisruptionsType; requireArguments throws if the
     * fragment was created without newInstance, so always build it through newInstance.
     */
    val viewModel: DisruptionsBoardsV2ViewModel by viewModel {
        parametersOf(requireArguments().getString(INTENT_TYPE))
    }

    @Composable
    override fun SetContent() {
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
                        val line = boardItem.disruption.line
                        // The last flag tells the line detail screen whether the board was showing
                        // current or upcoming disruptions, taken from the selected mode at click
                        // time.
                        LineDetailTabFragment.showFragment(
                            context as MainCalbeRio,
                            line,
                            null,
                            2,
                            homeFeedState.selectedMode == DisruptionsMode.CURRENT
                        )
                        // Only line items are tagged; favorite lines open the same screen without
                        // tagging.
                        viewModel.tagLine(line)
                    }
                    is BoardDisruptionItem.Bus -> {
                        // Bus items can hold a plain disruption, but DisruptionDetailFragment
                        // takes a LinesDisruption, so non-line disruptions are wrapped rather than
                        // cast.
                        val disruption = if (boardItem.disruption is LinesDisruption) {
                            boardItem.disruption as LinesDisruption
                        } else LinesDisruption(boardItem.disruption)

                        DisruptionDetailFragment.showFragment(
                            context as MainCalbeRio,
                            rootLine = null,
                            disruption = disruption
                        )
                    }
                    is BoardDisruptionItem.FavoriteLine -> {
                        // Favorite lines carry their own current flag instead of reading the
                        // board's selected mode.
                        LineDetailTabFragment.showFragment(
                            context as MainCalbeRio,
                            boardItem.line,
                            null,
                            2,
                            boardItem.isCurrent()
                        )
                    }
                    is BoardDisruptionItem.SubnetworkDisruptions -> {
                        DisruptionsV2Activity.launchActivity(
                            context = context,
                            sourceScreenIsCurrent = boardItem.isCurrent(),
                            sortByLineGroups = boardItem.timeSorted,
                            subnetworkName = boardItem.name
                        )
                    }
                    is BoardDisruptionItem.AreaDisruptions -> {
                        // Area disruptions stay inside the fragment navigation stack, while
                        // subnetwork disruptions open a separate activity.
                        findNavController().navigate(
                            DisruptionsAreaFragment.newInstance(
                                boardItem.areaId,
                                boardItem.name,
                                boardItem.isCurrent()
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
        // The first load passes true, unlike the refresh callback, which calls getDisruptions with
        // no argument.
        viewModel.getDisruptions(true)
    }

    companion object {
        const val INTENT_TYPE = "type"


        fun newInstance(type: DisruptionsType): DisruptionsBoardsV2Fragment {
            val fragment = DisruptionsBoardsV2Fragment()
            // Stored as text so the view model receives a plain String through parametersOf.
            fragment.arguments = bundleOf(INTENT_TYPE to type.toString())
            return fragment
        }
    }
}
