/*
 * Draws a full-width row with the line filter toggle at the start and the distance to the stop at
 * the end. The second overload takes the stop and lines from a StopViewState and passes them to
 * the first. A toggle writes the new checked value into the caller's MutableState and only then
 * calls onFilterClicked, so that callback reads the updated value.
 */
package com.calberio.feature.schedules.stoppoint.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.calberio.feature.schedules.common.data.FilterableLine
import com.calberio.feature.schedules.common.data.StopPoint
import com.calberio.feature.schedules.components.DistanceTo
import com.calberio.feature.schedules.components.LineFilterButton
import com.calberio.feature.schedules.stoppoint.ui.StopViewState
import com.calberio.log.Timber

@Composable
internal fun ToolbarSubHeader(
    stop: StopPoint?,
    lines: List<FilterableLine>,
    lineFilterState: MutableState<Boolean>,
    onFilterClicked: () -> Unit
) {
    // Destructuring gives the current value and its setter; remember keeps the state object from
    // the first composition.
    val (lineFilterChecked, setLineFilterState) = remember { lineFilterState }

    val onLineFilterChecked: (Boolean) -> Unit = remember {
        { checked: Boolean ->
            Timber.i("Changed the check status to $checked")
            setLineFilterState(checked)
            onFilterClicked()
        }
    }

    Row(
        modifier = Modifier.fillMaxWidth().padding(end = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        LineFilterButton(lineFilterChecked, onLineFilterChecked, lines, Modifier)
        // The weighted spacer takes all leftover width, pushing the distance to the row's end.
        Spacer(Modifier.weight(1f))
        // A null stop passes a null distance.
        DistanceTo(stop?.distanceInM)
    }
}

@Composable
internal fun ToolbarSubHeader(
    viewState: StopViewState,
    lineFilterState: MutableState<Boolean>,
    onFilterClicked: () -> Unit
) {
    ToolbarSubHeader(
        viewState.stop,
        viewState.lines,
        lineFilterState,
        onFilterClicked
    )
}
