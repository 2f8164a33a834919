/*
 * Hosts the traffic-disruption board in a Compose screen and turns user actions into view-model
 * calls or navigation. The view model's boardState drives the screen. Taps open line detail or a
 * bottom-sheet menu, or ask the view model to change state. Deleting a favorite takes two steps:
 * the menu only stores the id in state, which makes the confirmation dialog appear, and the
 * dialog's answer goes back to the view model. Resume and pause tell the view model when the board
 * is visible, which controls reloading and marking disruptions as seen.
 */
package com.calberio.feature.schedules.disruptions.board

import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.calberio.core.feature.Schedules
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenu
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem
import com.calberio.model.core.data.type.StringResource
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.design.compose.ui.ComposeFragment
import com.calberio.feature.schedules.common.components.FavoriteUnsubscribeConfirmationDialog
import com.calberio.feature.schedules.disruptions.R
import com.calberio.model.core.data.transport.Line
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

@Keep
class DisruptionBoardFragment : ComposeFragment() {

    /**
     * Obtained through Koin's viewModel delegate, so it is tied to this fragment's ViewModel store
     * rather than created per composition.
     */
    private val viewModel: DisruptionBoardViewModel by viewModel()

    /**
     * Titled with the shared traffic-info string, with no navigation icon and no shadow.
     */
    override fun hasToolbar() = ToolbarOptions(
        title = requireContext().getString(com.calberio.core.R.string.bottom_bar_item_info_traffic),
        navigationIcon = null,
        elevation = 0f,
    )

    @Composable
    override fun SetContent() {
        val boardState by viewModel.boardState.collectAsState()
        val activeBoard by viewModel.activeBoard.collectAsState()

        // The dialog is shown only while the state holds a pending favorite id. Inside its
        // callback `it` is the dialog's Boolean answer, so the id is read again from the state.
        boardState.confirmFavoriteDeletion?.let {
            FavoriteUnsubscribeConfirmationDialog {
                viewModel.onFavoriteDeletionConfirmation(it, boardState.confirmFavoriteDeletion!!)
            }
        }

        // Tab changes go straight to setActiveBoard, which switches the rendered board and also
        // triggers a load for the new view.
        DisruptionsBoardScreen(
            board = boardState,
            onCurrentBoardViewChanged = viewModel::setActiveBoard,
            onMoreClicked = {
                onMoreClicked(it)
            },
            onLineClicked = { line -> onLineClicked(line) },
            onFavoriteLineClicked = {
                onFavoriteLineClicked(it)
            },
        )
    }

    /**
     * Tracks the tap first, then opens line detail with the line id and the id of the currently
     * published board view.
     */
    private fun onFavoriteLineClicked(line: Line) {
        viewModel.onFavoriteLineClicked(line)
        findNavController().navigateToFeatureFragment(
            "com.calberio.feature.schedules.disruptions.detail.line.DisruptionLineDetailFragment",
            Schedules.Disruptions.lineDetailFragmentArgs(
                lineId = line.id,
                currentView = viewModel.activeBoard.value.peekContent().id,
            ),
        )
    }

    /**
     * Same navigation as for a favorite line, but tracked afterwards under the generic traffic
     * event.
     */
    private fun onLineClicked(line: Line) {
        findNavController().navigateToFeatureFragment(
            "com.calberio.feature.schedules.disruptions.detail.line.DisruptionLineDetailFragment",
            Schedules.Disruptions.lineDetailFragmentArgs(
                lineId = line.id,
                currentView = viewModel.activeBoard.value.peekContent().id,
            ),
        )
        viewModel.onLineClicked(line)
    }

    /**
     * Delete does not remove anything here: deleteFavorite only stores the id, which makes
     * SetContent show the confirmation dialog.
     */
    private fun onMoreClicked(favoriteId: String) {
        BottomSheetMenu.show(
            activity = requireActivity(),
            list = listOf(
                BottomSheetMenuItem(
                    label = StringResource(R.string.schedules_board_favorites_delete),
                    interaction = {
                        viewModel.deleteFavorite(favoriteId)
                    },
                ),
                BottomSheetMenuItem(
                    label = StringResource(R.string.schedules_board_favorites_configure_notifications),
                    interaction = {
                        findNavController().navigateToFeatureFragment(
                            "com.calberio.feature.schedules.notifications.SchedulesNotificationEditFragment",
                            Schedules.Line.lineSubscriptionsFragmentArgs(favoriteId),
                        )
                    },
                ),
            ),
        )
    }

    /**
     * Re-publishing the current view as a new event re-runs the view model's load pipeline. That
     * pipeline fetches, because onPause reset the load timestamps.
     */
    override fun onResume() {
        super.onResume()
        viewModel.setActiveBoard(
            board = viewModel.boardState.value.activeState,
        )
        viewModel.setActivelySeeingBoard(true)
    }

    /**
     * Stops the seen-marking job and zeroes the load timestamps, so the next resume reloads.
     */
    override fun onPause() {
        super.onPause()
        viewModel.setActivelySeeingBoard(false)
    }
}
