package com.calberio.feature.schedules.line.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast.LENGTH_SHORT
import android.widget.Toast.makeText
import androidx.annotation.Keep
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.calberio.core.feature.Schedules
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenu
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.design.compose.ui.ComposeFragment
import com.calberio.feature.schedules.common.R
import com.calberio.feature.schedules.common.data.Line
import com.calberio.feature.schedules.common.domain.NotificationConfirmationAndDeletionControls
import com.calberio.feature.schedules.common.domain.onPdfLoadingRequested
import com.calberio.feature.schedules.disruptions.data.CurrentBoardView
import com.calberio.feature.schedules.trackClickOnStopPointSchedules
import com.calberio.sdk.tools.fragment.argument
import com.calberio.sdktagmanager.events.Events
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.stateViewModel

@Keep
class LineFragment : ComposeFragment() {

    /**
     * Read from the fragment arguments; the same bundle seeds the view model's saved state below.
     */
    private val lineId by argument<String>("line_id_intent")

    /**
     * Falls back to an empty bundle so the view model can still be built when no arguments were
     * set.
     */
    private val viewModel: LineViewModel by stateViewModel(state = { arguments ?: bundleOf() })

    /**
     * The flag passed in is the current state, so the favourite status is set to its opposite.
     */
    fun addToFavorite(selected: Boolean) = viewModel.setFavoriteStatus(lineId, !selected)

    fun onPdfClicked(line: Line) {
        onPdfLoadingRequested(
            line,
            onMarkingPdfLoading = viewModel::markPdfLoading,
            getAvailablePdfMaps = { viewModel.getAvailablePdfMaps(lineId) },
            downloadFile = { context, url, fileName ->
                viewModel.downloadFile(context, requireActivity(), url, fileName)
            },
            tagManager = viewModel.sdkTagManager,
        )
    }

    @Composable
    override fun SetContent() {
        val context = LocalContext.current

        // Runs on every recomposition of this content, with the fragment passed as the lifecycle
        // owner.
        viewModel.initPdfViewState(requireActivity(), lifecycle = this)
        val state = rememberBottomSheetScaffoldState(
            bottomSheetState = rememberBottomSheetState(
                initialValue = if (viewModel.defaultOpenedStopId == null) {
                    BottomSheetValue.Collapsed
                } else {
                    BottomSheetValue.Expanded
                },
            ),
        )
        val uiState by viewModel.state.collectAsState()
        val pdfViewState by viewModel.pdfState.collectAsState()

        LineBottomSheetContent(
            scaffoldState = state,
            lineUiState = uiState,
            pdfState = pdfViewState,
            openedStopId = viewModel::defaultOpenedStopId,
            uiSettings = viewModel::uiSettings,
            mapProperties = { viewModel.mapProperties(context) },
            switchFavouriteStatus = this::addToFavorite,
            pickDirection = viewModel::pickDirection,
            onStopPointClick = remember<(Line.Stop) -> Unit>(uiState.line) {
                { stop ->
                    viewModel.sdkTagManager.trackClickOnStopPointSchedules(
                        uiState.line?.number,
                        stop.name,
                        uiState.line?.mode?.name,
                    )
                    // The stop screen is reached by class name, so renaming or moving that class
                    // breaks this navigation without a compile error.
                    findNavController().navigateToFeatureFragment(
                        targetFragmentClassName = "com.calberio.feature.schedules.stoppoint.ui.StopFragment",
                        featureArgs = Schedules.StopPoint.stopPointArgs(
                            id = stop.id,
                            lineId = this.lineId,
                            directionType = uiState.selectedDirection?.directionType,
                            routeId = uiState.selectedDirection?.routeIds?.firstOrNull(),
                        ),
                    )
                }
            },
            getCurrentSchedules = viewModel::getSchedules,
            onClickMarker = viewModel::onMarkerClicked,
            onClickDisruption = remember<(Line) -> Unit> {
                { line ->
                    viewModel.sdkTagManager.track {
                        // Line number and mode name go with the event so it can be split by line
                        // and category.
                        tags = buildTags {
                            extra("line" to line.number)
                            extra("category" to line.mode.name)
                        }
                        // The same event is sent to both Mixpanel and Batch.
                        mixpanel(Events.LINE_DISRUPTIONS)
                        batch(Events.LINE_DISRUPTIONS)
                    }
                    // The disruption detail is opened on the active board by default.
                    findNavController().navigateToFeatureFragment(
                        targetFragmentClassName = "com.calberio.feature.schedules.disruptions.detail.line.DisruptionLineDetailFragment",
                        featureArgs = Schedules.Disruptions.lineDetailFragmentArgs(
                            lineId = lineId,
                            currentBoardViewId = CurrentBoardView.Active.id,
                        ),
                    )
                }
            },
            onPdfClicked = { this.onPdfClicked(it) },
            onBackButtonClicked = remember<() -> Unit> { { findNavController().popBack() } },
        )
        // Shows the confirmation controls for adding or deleting a favourite, based on the current
        // UI state.
        NotificationConfirmationAndDeletionControls(
            state = uiState,
            onAddFavoriteConfirmed = viewModel::addFavorite,
            onDeleteFavoriteConfirmed = viewModel::deleteFavorite,
        )

        // Keyed on the event wrapper, so the effect reruns only when a new error event arrives;
        // contentIfNotHandled then lets the toast show at most once per event, even after
        // recomposition.
        LaunchedEffect(key1 = uiState.showFavoriteError) {
            if (uiState.showFavoriteError.contentIfNotHandled == true) {
                makeText(
                    context,
                    R.string.dialog_favorite_line_error_message,
                    LENGTH_SHORT,
                ).apply { show() }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collected on the view lifecycle scope so the menu is never shown on a destroyed view;
        // the one-shot content keeps a recreated view from showing the same picker again.
        viewModel.displayDirectionPicker.onEach {
            it.contentIfNotHandled?.let { content -> BottomSheetMenu.show(requireActivity(), content) }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
