/*
 * Shows a stop area as a bottom sheet laid over a map. The view state's stop area is converted
 * with the brand map into a displayable area. Until that conversion yields a value, the sheet
 * shows a progress bar; after that it shows the area's lines. The scaffold's settled sheet value
 * decides the sheet's corner shape, and the area's secondary actions float above both the sheet
 * and the map.
 */
package com.calberio.feature.schedules.stoparea

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import androidx.compose.ui.zIndex
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.calberio.design.compose.common.screenHeightPercent
import com.calberio.design.compose.common.StatusBarSafeBottomSheetScaffold
import com.calberio.feature.schedules.common.data.MapStopPoint
import com.calberio.feature.schedules.components.SchedulesMapContainer
import com.calberio.feature.schedules.components.SecondaryActions
import com.calberio.feature.schedules.components.rememberMapProperties
import com.calberio.feature.schedules.components.rememberMapUiSettings
import com.calberio.feature.schedules.line.ui.BottomSheetState
import com.calberio.maps.model.Marker
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetwork
import com.ncapdevi.fragnav.R

@Composable
fun StopAreaScreen(
    viewState: StopAreaViewState,
    brands: Map<String, AppNetwork.Operator>,
    onGoToSchedulesClicked: (MapStopPoint) -> Unit,
    onBackPressed: () -> Unit,
    onLineClicked: (DisplayableLine) -> Unit,
    onActionClicked: (Action) -> Unit,
    modifier: Modifier = Modifier,
    state: BottomSheetScaffoldState = rememberBottomSheetScaffoldState(),
    properties: MapProperties = rememberMapProperties(),
    settings: MapUiSettings = rememberMapUiSettings(),
) {

    // A failed conversion leaves the area null, which shows the loading indicator
    val area = remember(viewState) {
        // The remember key is viewState, so the conversion runs again only when a new view state
        // object arrives.
        runCatching { viewState.stopArea?.toStopArea(brands) }.getOrNull()
    }

    // Read here in composition because MaterialTheme needs a composable context; the lambda below
    // only captures the result.
    val contentShape = MaterialTheme.shapes.large
    // derivedStateOf makes readers update only when the settled value moves to or from Expanded,
    // not on every intermediate change of the scaffold state.
    val bottomSheetState by remember {
        derivedStateOf {
            BottomSheetState(
                isExpanded = state.bottomSheetState.currentValue == BottomSheetValue.Expanded,
            )
        }
    }

    val sheetShape by remember {
        derivedStateOf {
            // For example, an expanded sheet gets square corners, while a collapsed sheet gets the
            // theme's large shape.
            if (bottomSheetState.isExpanded) {
                RoundedCornerShape(0.dp)
            } else {
                contentShape
            }
        }
    }

    Box {
        // SecondaryActions is drawn before the scaffold in the Box, so without zIndex(4f) the
        // scaffold would cover it. With no area, the action list is empty.
        SecondaryActions(
            secondaryActions = area?.secondaryActions.orEmpty(),
            onActionClicked = onActionClicked,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .zIndex(4f),
            withBackground = true,
        )

        val context = LocalContext.current
        // This reads the pixel size once, for as long as this composition lives, and gives it to
        // the scaffold as the expanded sheet's top padding.
        val toolbarHeight = remember {
            context.resources.getDimensionPixelSize(R.dimen.toolbar_default_height)
        }

        // The peek height is the smaller of screenHeightPercent(0.5) and 400 dp. For example, if
        // the first is 300 dp the sheet peeks 300 dp; if it is 450 dp the sheet peeks 400 dp.
        StatusBarSafeBottomSheetScaffold(
            sheetContent = {
                Box(modifier = Modifier.fillMaxSize()) {
                    if (area != null) {
                        // Actions are hidden and their clicks ignored here because
                        // SecondaryActions already shows them above the sheet.
                        StopAreaLinesScreen(
                            item = area,
                            onLineClicked = onLineClicked,
                            onActionClicked = { },
                            displayActions = false,
                        )
                    } else {
                        LinearProgressIndicator(
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }
            },
            modifier = modifier,
            scaffoldState = state,
            sheetShape = sheetShape,
            sheetPeekHeight = min(screenHeightPercent(0.5), 400.dp),
            getTargetTopPadding = { toolbarHeight },
            content = { padding ->
                SchedulesMapContainer(
                    mapState = viewState.mapState,
                    onGoToSchedulesClicked = onGoToSchedulesClicked,
                    onMarkerClicked = { _: Marker, _: MapStopPoint -> },
                    onBackPressed = onBackPressed,
                    uiSettings = settings,
                    mapProperties = properties,
                    { _ -> },
                    { },
                )
            },
        )
    }
}
