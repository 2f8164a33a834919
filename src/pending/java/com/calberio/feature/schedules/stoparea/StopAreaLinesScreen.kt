package com.calberio.feature.schedules.stoparea

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.calberio.feature.interop.homearoundme.model.StopArea
import com.calberio.feature.schedules.components.SecondaryActions
import com.calberio.feature.schedules.homearoundme.SchedulesStopAreaAroundMeComponent
import com.calberio.model.core.data.action.Action

@Composable
internal fun StopAreaLinesScreen(
    item: StopArea,
    onLineClicked: (DisplayableLine) -> Unit,
    onActionClicked: (Action) -> Unit,
    modifier: Modifier = Modifier,
    displayActions: Boolean = true,
    preMeasureHeight: Boolean = false,
) {
    // Lines are derived once per item, so recomposition with the same stop area reuses the list.
    val displayableLines = rememberDisplayableLinesInStopArea(item)

    Box(
        modifier = modifier
    ) {
        // Secondary actions sit over the bottom of the box with a raised z-index so they stay
        // above the stop area content drawn in the column.
        if (displayActions) {
            SecondaryActions(
                secondaryActions = item.secondaryActions,
                onActionClicked,
                Modifier
                    .align(Alignment.BottomCenter)
                    .zIndex(4f)
            )
        }

        Column(verticalArrangement = Arrangement.Top) {
            // When pre-measuring height, the map is always shown so the measured size includes it.
            SchedulesStopAreaAroundMeComponent(
                item = item,
                lines = displayableLines,
                onLineClicked = onLineClicked,
                preMeasureHeight = preMeasureHeight
            )
            // Reserves room at the bottom so the overlaid secondary actions do not cover the last
            // line of content.
            if (displayActions) {
                Spacer(Modifier.height(48.dp))
            }
        }
    }
}

@Composable
internal fun rememberDisplayableLinesInStopArea(item: StopArea): List<DisplayableLine> {
    // Keyed on item, so a new stop area instance recomputes the lines.
    return remember(item) {
        item.lines.map { transportLine ->
            val line = transportLine.line
            DisplayableLine(
                line = line,
                directions = line.stopPointsMinimal.mapNotNull { stopPointMinimal ->
                    val stopPoint = item.stopPoints.find { it.id == stopPointMinimal.stopPointId }
                    if (stopPoint != null) {
                        DisplayableLine.DirectionPair(
                            stopPoint.name,
                            stopPoint.id,
                            stopPointMinimal.direction,
                            stopPointMinimal.destination,
                            null
                        )
                    } else null
                })
        }
    }
}
