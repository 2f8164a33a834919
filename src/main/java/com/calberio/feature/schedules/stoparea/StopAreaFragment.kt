/*
 * Shows one stop area as a Compose screen and routes the screen's callbacks to navigation, bottom
 * sheets and the view model. Its view model is created with a saved state built from the
 * fragment's arguments, and the screen is redrawn from that view model's state flow. Two paths
 * open the StopFragment screen through openStopPoint: a stop point's schedules button, which
 * passes no line, and a direction picked from a line's bottom sheet, which passes that line's id.
 * A line click is first tracked by the view model, then its directions are built off the main
 * thread and shown back on the main thread.
 */
package com.calberio.feature.schedules.stoparea

import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.calberio.core.feature.Schedules
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenu
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.design.compose.ui.ComposeFragment
import com.calberio.feature.interop.homearoundme.model.StopArea
import com.calberio.instantbase.actions.onClickEventFromType
import com.ncapdevi.fragnav.ToolbarOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import com.calberio.feature.interop.homearoundme.model.Transport
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place

/**
 * Maps a place stop area to the interop model: primary and tertiary take the first action of that
 * type or null, secondary keeps every match in order, a missing distance becomes 0, and the brand
 * is null when brandId is not a key of operators. A null mode throws NullPointerException.
 */
fun Place.StopArea.toStopArea(operators: Map<String, AppNetwork.Operator>): StopArea =
    StopArea(
            id,
            distance = distance ?: 0,
            latLng = latLng,
            primaryAction = typeActions.find { it.type == Action.Type.PRIMARY },
            secondaryActions = typeActions.filter { it.type == Action.Type.SECONDARY },
            tertiaryAction = typeActions.find { it.type == Action.Type.TERTIARY },
            quaternaryActions = emptyList(),
            isFavorite = true,
            stopPoints = stopPoints,
            description = description,
            brand = operators[brandId],
            name = name,
            city = city,
            mode = mode!!,
            modeImageName = modeImageName,
            lines = lines.map { Transport.Line(line = it) },
    )

/**
 * A stop area on a map with its stop points, and its lines in a bottom sheet. Picking a line offers
 * its directions; each opens the stop point screen for that line.
 */
@Keep
class StopAreaFragment : ComposeFragment() {

    // The arguments, or an empty bundle, seed the SavedStateHandle from which the view model reads
    // "stop_area_id", so the arguments must carry that key.
    private val viewModel: StopAreaViewModel by stateViewModel(state = { arguments ?: bundleOf() })

    @Composable
    override fun SetContent() {
        val context = LocalContext.current
        // Holds the default StopAreaViewState until the view model's load publishes the stop area.
        val viewState by viewModel.state.collectAsState()

        StopAreaScreen(
            viewState = viewState,
            brands = viewModel.appNetwork.network.brands,
            onGoToSchedulesClicked = { stopPoint -> openStopPoint(stopPoint.id, null) },
            onBackPressed = { findNavController().popBack() },
            onLineClicked = ::onLineClicked,
            onActionClicked = { it.onClickEventFromType(this, null) },
            properties = viewModel.mapProperties(context),
            settings = viewModel.uiSettings(),
        )
    }

    private fun onLineClicked(line: DisplayableLine) {
        viewModel.onLineClicked(line)
        // The job is tied to the view lifecycle, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val items = line.getDirectionsAsBottomSheetMenuItems { direction ->
                openStopPoint(direction.stopPointId, line.line.id)
            }
            // The bottom sheet is UI work, so it is shown on Main, and only when the line has at
            // least one direction.
            withContext(Dispatchers.Main) {
                if (items.isNotEmpty()) {
                    BottomSheetMenu.show(requireActivity(), items)
                }
            }
        }
    }

    private fun openStopPoint(stopPointId: String, lineId: String?) {
        findNavController().navigateToFeatureFragment(
            "com.calberio.feature.schedules.stoppoint.ui.StopFragment",
            Schedules.StopPoint.stopPointArgs(stopPointId, lineId)
        )
    }

    /**
     * The map screen draws its own back button.
     */
    override fun hasToolbar(): ToolbarOptions? = null
}
