/*
 * Shows one transit line as a bottom sheet of details over a map, and builds tinted marker
 * bitmaps. LineFragment reads the line id argument and gets LineViewModel with the fragment
 * arguments as its saved state. It collects the view model's line and PDF state flows and passes
 * them, with click callbacks, into LineBottomSheetContent, which shows a progress bar or
 * LineScreen. The callbacks either call back into the view model or open the stop-point and
 * disruption fragments by fully-qualified class name. The direction picker is a one-shot event
 * flow collected in onViewCreated, outside Compose, and lineColoredBitmap can layer a tinted icon
 * over a shadow drawable.
 */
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
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import androidx.core.content.ContextCompat
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.calberio.design.compose.common.ShadowBox
import com.calberio.design.compose.common.StatusBarSafeBottomSheetScaffold
import com.calberio.design.compose.common.screenHeightPercent
import com.calberio.feature.schedules.common.components.DisruptionCard
import com.calberio.feature.schedules.common.components.LineHeader
import com.calberio.feature.schedules.common.components.PdfViewState
import com.calberio.feature.schedules.common.data.MapStopPoint
import com.calberio.feature.schedules.components.SchedulesMapContainer
import com.calberio.ktulu.core.model.location.LatLng
import com.calberio.ktulu.schedules.model.DisruptionRecap
import com.calberio.maps.model.Marker
import com.`is`.android.sharedextensions.toBitmap

/**
 * Keep stops code shrinking from removing or renaming the fragment; the fragment is a thin host
 * that forwards all logic to LineViewModel.
 */
@Keep
class LineFragment : ComposeFragment() {

    /**
     * Read lazily from the "line_id_intent" argument and reused for favorites, PDF maps and both
     * navigation targets.
     */
    private val lineId by argument<String>("line_id_intent")

    /**
     * The lambda hands the fragment arguments to the view model as saved state, falling back to an
     * empty Bundle rather than null when none were set.
     */
    private val viewModel: LineViewModel by stateViewModel(state = { arguments ?: bundleOf() })

    /**
     * The flag is inverted before being sent: a line that is currently a favorite (selected =
     * true) is set to false, and vice versa.
     */
    fun addToFavorite(selected: Boolean) = viewModel.setFavoriteStatus(lineId, !selected)

    fun onPdfClicked(line: Line) {
        // Delegates to the shared PDF flow with view-model hooks; downloadFile calls
        // requireActivity(), so it must only run while the fragment is attached.
        onPdfLoadingRequested(
            line,
            markPdfLoading = viewModel::markPdfLoading,
            getAvailablePdfMaps = { viewModel.getAvailablePdfMaps(lineId) },
            downloadFile = { context, url, fileName ->
                viewModel.downloadFile(context, requireActivity(), url, fileName)
            },
            sdkTagManager = viewModel.sdkTagManager,
        )
    }

    @Composable
    override fun SetContent() {
        val context = LocalContext.current

        // This runs on every recomposition of SetContent, not once, and passes the fragment itself
        // to the view model.
        viewModel.initPdfViewState(requireActivity(), lineFragment = this)
        // rememberBottomSheetState only honours initialValue on first composition, so a preset
        // stop id opens the sheet expanded on entry, and later changes do not move it.
        val state = rememberBottomSheetScaffoldState(
            bottomSheetState = rememberBottomSheetState(
                initialValue = if (viewModel.defaultOpenedStopId == null) {
                    BottomSheetValue.Collapsed
                } else {
                    BottomSheetValue.Expanded
                },
            ),
        )
        // Each emission of either flow recomposes SetContent and the whole sheet below it.
        val uiState by viewModel.state.collectAsState()
        val pdfViewState by viewModel.pdfState.collectAsState()

        // Most values are passed as lambdas so children read them when needed; the schedules
        // callback is rebuilt when the line changes, while the disruption callback is remembered
        // with no key because it only uses its argument and lineId.
        LineBottomSheetContent(
            scaffoldState = state,
            viewState = uiState,
            pdfViewState = pdfViewState,
            defaultOpenedStopId = { viewModel.defaultOpenedStopId.orEmpty() },
            uiSettings = viewModel::uiSettings,
            mapProperties = { viewModel.mapProperties(context) },
            favoriteClicked = this::addToFavorite,
            onDirectionSelected = viewModel::pickDirection,
            onGoToSchedulesClicked = remember<(Line.Stop) -> Unit>(uiState.line) {
                { stop ->
                    viewModel.sdkTagManager.trackClickOnStopPointSchedules(
                        uiState.line?.number,
                        stop.name,
                        uiState.line?.mode?.name,
                    )
                    // The route id is the first route of the selected direction, or null when
                    // there is no direction or its route list is empty.
                    findNavController().navigateToFeatureFragment(
                        fragmentName = "com.calberio.feature.schedules.stoppoint.ui.StopFragment",
                        args = Schedules.StopPoint.stopPointArgs(
                            stopPointId = stop.id,
                            lineId = this.lineId,
                            direction = uiState.selectedDirection?.directionType,
                            routeId = uiState.selectedDirection?.routeIds?.firstOrNull(),
                        ),
                    )
                }
            },
            onScheduleClicked = viewModel::getSchedules,
            onMarkerClicked = viewModel::onMarkerClicked,
            onDisruptionCountClicked = remember<(Line) -> Unit> {
                { line ->
                    viewModel.sdkTagManager.track {
                        // The tags carry the line number and mode name, and the same event is sent
                        // to both mixpanel and batch.
                        setTags(buildTags {
                            extra("line" to line.number)
                            extra("category" to line.mode.name)
                        })
                        mixpanel(Events.LINE_DISRUPTIONS)
                        batch(Events.LINE_DISRUPTIONS)
                    }
                    // The disruption detail always opens on the active board view for this line.
                    findNavController().navigateToFeatureFragment(
                        fragmentName = "com.calberio.feature.schedules.disruptions.detail.line.DisruptionLineDetailFragment",
                        args = Schedules.Disruptions.lineDetailFragmentArgs(
                            lineId = lineId,
                            currentView = CurrentBoardView.Active.id,
                        ),
                    )
                }
            },
            onPdfClicked = { this.onPdfClicked(it) },
            onBackClicked = remember<() -> Unit> { { findNavController().popBack() } },
        )
        // Draws the favorite confirmation and deletion prompts from the same state; closing them
        // calls addFavorite or deleteFavorite.
        NotificationConfirmationAndDeletionControls(
            state = uiState,
            onFavoriteAddedClosed = viewModel::addFavorite,
            onConfirmDeletionClosed = viewModel::deleteFavorite,
        )

        // Keyed on the error holder, so the effect reruns only when a different holder instance
        // arrives.
        LaunchedEffect(key1 = uiState.showFavoriteError) {
            // The toast appears only when contentIfNotHandled yields true; null or false shows
            // nothing.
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

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // restarts with a new view.
        viewModel.displayDirectionPicker.onEach {
            it.contentIfNotHandled?.let { content -> BottomSheetMenu.show(requireActivity(), content) }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}

/**
 * Hosts the map with a bottom sheet whose corners and content follow the sheet and view state.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LineBottomSheetContent(
    scaffoldState: BottomSheetScaffoldState,
    viewState: LineViewState,
    pdfViewState: PdfViewState,
    defaultOpenedStopId: () -> String,
    uiSettings: () -> MapUiSettings,
    mapProperties: () -> MapProperties,
    favoriteClicked: (Boolean) -> Unit,
    onDirectionSelected: (Line.Direction) -> Unit,
    onGoToSchedulesClicked: (Line.Stop) -> Unit,
    onScheduleClicked: (Line.Stop?) -> Unit,
    onMarkerClicked: (Marker, MapStopPoint) -> Unit,
    onDisruptionCountClicked: (Line) -> Unit,
    onPdfClicked: (Line) -> Unit,
    onBackClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // MaterialTheme.shapes must be read in composition, so it is captured here before entering
    // derivedStateOf.
    val largeShape = MaterialTheme.shapes.large
    // Recomputed only when the sheet's current value changes: expanded gives square corners,
    // anything else the theme's large shape captured on first composition.
    val sheetShape by remember {
        derivedStateOf {
            if (scaffoldState.bottomSheetState.currentValue == BottomSheetValue.Expanded) {
                RoundedCornerShape(0.dp)
            } else {
                largeShape
            }
        }
    }

    val coroutineScope = rememberCoroutineScope()
    // The peek height is the smaller of screenHeightPercent(0.5) and 400.dp, e.g. 350dp stays
    // 350dp and 450dp becomes 400dp.
    val sheetPeekHeight: Dp = min(screenHeightPercent(0.5), 400.dp)
    // Tapping a stop on the map turns its id, name and coordinates into a Line.Stop and goes
    // through the same schedules callback as the list.
    StatusBarSafeBottomSheetScaffold(sheetContent = {
        Box(Modifier.fillMaxSize()) {
            val line = viewState.line
            val selectedDirection = viewState.selectedDirection
            when {
                // Until the line loads, only a full-width progress bar is shown.
                line == null -> {
                    LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                }
                // With a line but no selected direction, the sheet shows an empty box.
                selectedDirection != null -> {
                    LineScreen(
                        line = line,
                        selectedDirection = selectedDirection,
                        recap = viewState.disruptions,
                        directions = viewState.directions,
                        didDisruptionsLoad = viewState.didDisruptionsLoad,
                        pdfViewState = pdfViewState,
                        defaultOpenedStopId = defaultOpenedStopId,
                        favoriteClicked = favoriteClicked,
                        onDirectionSelected = onDirectionSelected,
                        onGoToSchedulesClicked = onGoToSchedulesClicked,
                        onScheduleClicked = onScheduleClicked,
                        onDisruptionCountClicked = onDisruptionCountClicked,
                        onPdfClicked = onPdfClicked
                    )
                }
            }
        }
    },
        modifier = modifier,
        scaffoldState = scaffoldState,
        sheetShape = sheetShape,
        sheetPeekHeight = sheetPeekHeight,
        content = { padding: PaddingValues ->
            val mapState = viewState.mapState
            SchedulesMapContainer(
                mapState,
                { onGoToSchedulesClicked(Line.Stop(it.id, it.name, LatLng(it.latLng.latitude, it.latLng.longitude), null, false, false, false)) },
                onMarkerClicked,
                onBackClicked,
                uiSettings(),
                mapProperties()
            )
        },
    )
}

/**
 * Lays out the line header and disruption card at the top, then a shadow, then the direction's
 * stop list.
 */
@Composable
@Suppress("LongParameterList")
fun LineScreen(
    line: Line,
    recap: DisruptionRecap?,
    directions: List<Line.Direction>,
    selectedDirection: Line.Direction,
    didDisruptionsLoad: Boolean,
    pdfViewState: PdfViewState,
    defaultOpenedStopId: () -> String,
    favoriteClicked: (Boolean) -> Unit,
    onDirectionSelected: (Line.Direction) -> Unit,
    onGoToSchedulesClicked: (Line.Stop) -> Unit,
    onScheduleClicked: (Line.Stop?) -> Unit,
    onDisruptionCountClicked: (Line) -> Unit,
    onPdfClicked: (Line) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The outer column fills the height so the DirectionScreen weight(1f) takes all the space left
    // below the header and card.
    Column(
        modifier = modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Top
    ) {
        Column (verticalArrangement = Arrangement.Top) {

            LineHeader(
                line,
                pdfViewState,
                favoriteClicked,
                onPdfClicked,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 4.dp, bottom = 8.dp)
            )

            // A missing recap becomes an empty V4 recap so the card is always drawn; the last
            // argument is true while disruptions have not loaded.
            DisruptionCard(
                recap ?: DisruptionRecap.V4(emptyList()),
                Modifier.padding(start = 16.dp, top = 16.dp, bottom = 8.dp, end = 16.dp),
                { onDisruptionCountClicked(line) },
                !didDisruptionsLoad
            )
        }

        ShadowBox()

        // The wrapper for onGoToSchedulesClicked drops null stops, so the fragment callback only
        // ever receives a real stop.
        DirectionScreen(
            lineColor = {
                line.color
            },
            directions = { directions },
            selectedDirection = { selectedDirection },
            Modifier
                .fillMaxWidth()
                .weight(1f),
            defaultOpenedStopId = defaultOpenedStopId,
            onDirectionSelected = onDirectionSelected,
            onScheduleClicked = onScheduleClicked,
            onGoToSchedulesClicked = { it?.let(onGoToSchedulesClicked) }
        )
    }
}

/**
 * Returns an iconSize square bitmap of the drawable tinted with color, optionally drawn on top of
 * a shadow drawable.
 */
fun lineColoredBitmap(@DrawableRes drawable: Int, color: Int, context: Context, @Px iconSize: Int, @DrawableRes shadowDrawable: Int?): Bitmap {
    // The !! throws if getDrawable returns null for the resource id.
    val coloredDrawable = ContextCompat.getDrawable(context, drawable)!!
    // SRC_IN mode replaces the drawable's colours with the source colour, keeping the artwork's
    // alpha.
    coloredDrawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    // The foreground is rendered at iconSize by iconSize whether or not a shadow follows.
    val foreground = coloredDrawable.toBitmap(iconSize, iconSize, true)
    // Without a shadow resource the tinted bitmap is returned as is.
    if (shadowDrawable == null) return foreground
    // LayerDrawable draws layers in array order, so index 0 (shadow) sits beneath index 1 (icon).
    val layerList = arrayOf<Drawable?>(null, null)
    val background = ContextCompat.getDrawable(context, shadowDrawable)!!
    // A bitmap shadow is rescaled to iconSize so both layers match; any other drawable type is
    // used unchanged and sized by the final toBitmap.
    layerList[0] =
        if (background is BitmapDrawable) {
            BitmapDrawable(
                context.resources,
                Bitmap.createScaledBitmap(background.bitmap, iconSize, iconSize, true)
            )
        } else background
    // The tinted bitmap is wrapped so it can sit in the layer list.
    layerList[1] = BitmapDrawable(context.resources, foreground)
    // The layered result is rendered to a new iconSize square bitmap.
    return LayerDrawable(layerList).toBitmap(iconSize, iconSize)
}
