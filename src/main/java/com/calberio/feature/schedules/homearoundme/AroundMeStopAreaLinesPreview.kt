/*
 * Compose previews that render StopAreaLinesScreen with fixed sample data. The parameterless
 * preview builds a location and two actions and passes them to the overload. The overload then
 * builds one bus line and wraps it in a single stop area.
 */
package com.calberio.feature.schedules.homearoundme

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.calberio.feature.interop.homearoundme.model.StopArea
import com.calberio.feature.interop.homearoundme.model.Transport
import com.calberio.feature.schedules.R
import com.calberio.feature.schedules.stoparea.StopAreaLinesScreen
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Line
import com.calberio.model.core.data.transport.Modes
import com.calberio.core.R as CoreR

@Preview(name = "Lines list section",
    showBackground = true,
)
@Composable
fun AroundMeStopAreaLinesPreview() {
    val location = LatLng(41.0,6.0)
    val actions = mutableListOf<Action>()
    // Both actions get the SECONDARY type, so the preview shows two secondary buttons.
    val buttonIndex = Action.Type.SECONDARY

    val schedulesAction = Action.Core.SelectSchedules(buttonIndex, true, R.string.schedules_all_departures)
    // The Poi uses 0.0 coordinates, which differ from the preview location passed to the stop
    // area.
    val goToLocationAction = Action.Core.GoToLocation(buttonIndex, true, CoreR.string.go_now_hint, Poi("1", "Name", 0.0, 0.0))

    actions.add(schedulesAction)
    actions.add(goToLocationAction)

    AroundMeStopAreaLinesPreview(
        location,
        actions
    )
}

@Composable
fun AroundMeStopAreaLinesPreview(
    stopAreaLocation: LatLng,
    stopAreaActions: List<Action>
) {
    // Constructor arguments are positional, so their order must match Line's parameter list
    // exactly. Most optional fields are null, empty or false.
    val lineList = Line(
        "Sytral",
        "2",
        "L2",
        "Ligne 2",
        null,
        null,
        Modes.BUS,
        "#FC42B5",
        null,
        emptyList(),
        emptyList(),
        emptyList(),
        false,
        null,
        null,
        emptyList(),
        emptyList()
    )

    // The two empty lambdas are callbacks that do nothing, so interactions in the preview have no
    // effect.
    StopAreaLinesScreen(
        StopArea(
            "1",
            3241,
            stopAreaLocation,
            null,
            stopAreaActions,
            null,
            emptyList(),
            true,
            null,
            null,
            "Stop Area",
            null,
            Modes.BUS,
            null,
            listOf(Transport.Line(
                lineList
            )),
            emptyList()),
        {},
        {}
    )
}
