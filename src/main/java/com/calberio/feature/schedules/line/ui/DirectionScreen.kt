/*
 * Shows a line's stops for the selected direction in a scrolling list, with a direction picker
 * first and a spacer last. Which stop card is expanded is local state seeded from
 * defaultOpenedStopId, and a change of that id both resets the expanded card and scrolls the list
 * to that stop. Picking a direction collapses the open card before reporting the choice. Clicking
 * a non-arrival card expands it and reports it, while go-to-schedule clicks pass straight through.
 * Departure and arrival stops get their own icon, shadow, accessibility text and 24 dp icon size.
 */
package com.calberio.feature.schedules.line.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.calberio.feature.schedules.R
import com.calberio.feature.schedules.common.data.Line
import com.calberio.feature.schedules.components.DirectionButton
import com.calberio.log.Timber
import com.calberio.model.core.data.type.StringResource
import com.`is`.android.sharedextensions.dp2px

@Composable
fun DirectionScreen(
    lineColor: () -> Int,
    directions: () -> List<Line.Direction>,
    selectedDirection: () -> Line.Direction?,
    modifier: Modifier = Modifier,
    defaultOpenedStopId: () -> String? = { null },
    listState: LazyListState = rememberLazyListState(),
    onDirectionSelected: (Line.Direction) -> Unit,
    onScheduleClicked: (Line.Stop?) -> Unit,
    onGoToSchedulesClicked: (Line.Stop?) -> Unit,
) {
    // Keyed on the default stop id, so when the caller supplies a different id the expanded card
    // resets to it and drops any card the user opened; otherwise the choice survives
    // recomposition. A null value means no card is expanded.
    val selectedItem = remember(defaultOpenedStopId()) {
        Timber.i("Recreating selectedItem")
        mutableStateOf<String?>(defaultOpenedStopId())
    }
    // Scroll to the stop that is opened by default, if any
    LaunchedEffect(defaultOpenedStopId()) {
        // With no default stop, the effect leaves the scroll position as it is.
        if (defaultOpenedStopId() == null) return@LaunchedEffect

        // indexOfFirst gives -1 when the stop is not in the selected direction, so
        // adding one scrolls to the top instead of passing a negative index.
        val index = selectedDirection()?.stops
            ?.indexOfFirst { it.id == defaultOpenedStopId() }?.plus(1) ?: 0
        // Index 0 is the direction button item, so a stop at position n in the list is item n + 1;
        // this scrolls to the stop's item, counting the button.
        listState.animateScrollToItem(index)
    }
    // Read once here because dp2px inside the stop item lambdas needs a Context to turn dp into
    // pixels.
    val ctx = LocalContext.current

    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .fillMaxHeight()
            .padding(horizontal = 16.dp),
        state = listState,
        contentPadding = PaddingValues(vertical = 16.dp)
    ) {
        item(key = "direction-button") {
            // Choosing a direction first clears the expanded card, since that stop may not be in
            // the new direction's list.
            DirectionButton(
                selectedDirection = selectedDirection(),
                directions = directions(),
                onDirectionSelected = { dir ->
                    selectedItem.value = null
                    onDirectionSelected(dir)
                },
                modifier = Modifier.padding(vertical = 16.dp)
            )
        }

        // With no selected direction, the list holds only the direction button and the end spacer.
        val stops = selectedDirection()?.stops ?: emptyList()
        // Keys are built from stop ids, so ids must be unique within a direction, because
        // LazyColumn throws on duplicate keys.
        items(
            items = stops,
            key = { "stop-item-${it.id}" },
        ) { stop ->
            StopItem(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .defaultMinSize(minHeight = 64.dp)
                    .fillMaxWidth(),
                lineColor = lineColor,
                stop = { stop },
                itemPosition = {
                    when {
                        // Departure is tested before arrival in this and each following when, so a
                        // stop flagged as both is treated as the departure everywhere.
                        stop.isDeparture -> -1
                        stop.isArrival -> 1
                        else -> 0
                    }
                },
                isExpanded = {
                    selectedItem.value == stop.id
                },
                overrideIcon = {
                    when {
                        stop.isDeparture -> R.drawable.ic_line_departure_nopadding
                        stop.isArrival -> R.drawable.ic_line_arrival_nopadding
                        else -> null
                    }
                },
                overrideIconDescription = {
                    when {
                        stop.isDeparture -> StringResource(R.string.schedules_a11y_direction_line_departure)
                        stop.isArrival -> StringResource(R.string.schedules_a11y_direction_line_arrival)
                        else -> null
                    }
                },
                overrideIconSize = {
                    when {
                        // Both ends get a 24 dp icon converted to pixels through the context, and
                        // all other stops pass null.
                        stop.isDeparture -> ctx.dp2px(24)
                        stop.isArrival -> ctx.dp2px(24)
                        else -> null
                    }
                },
                overrideIconShadow = {
                    when {
                        stop.isDeparture -> R.drawable.ic_line_departure_shadow
                        stop.isArrival -> R.drawable.ic_line_arrival_shadow
                        else -> null
                    }
                },
                onCardClicked = {
                    if (it?.isArrival != true) {
                        // Clicks on arrival cards are ignored. A null stop passes the check, which
                        // collapses every card and reports null to onScheduleClicked.
                        selectedItem.value = it?.id
                        onScheduleClicked(it)
                    }
                },
                onGoToSchedulesClicked = onGoToSchedulesClicked
            )
        }

        // Pads the end of the list by the navigation bar height so the last stop can scroll clear
        // of that bar.
        item(key = "spacer-end",) {
            Spacer(Modifier.navigationBarsPadding())
        }
    }
}
