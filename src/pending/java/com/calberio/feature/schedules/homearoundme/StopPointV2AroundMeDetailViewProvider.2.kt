package com.calberio.feature.schedules.homearoundme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import com.calberio.design.compose.common.ShadowBox
import com.calberio.feature.interop.homearoundme.model.StopPoint
import com.calberio.feature.schedules.common.data.FilterableLine
import com.calberio.feature.schedules.common.data.Line
import com.calberio.feature.schedules.common.data.NextDepartureEntry
import com.calberio.feature.schedules.common.data.StopPoint as ScheduleStopPoint
import com.calberio.feature.schedules.common.data.toLineFeature
import com.calberio.feature.schedules.components.SecondaryActions
import com.calberio.feature.schedules.components.StopHeader
import com.calberio.feature.schedules.stoppoint.ui.NextDeparturesScreen
import com.calberio.feature.schedules.stoppoint.ui.StopViewState
import com.calberio.feature.schedules.stoppoint.ui.components.ExpandableLineFilter
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.transport.toFuture

@Composable
internal fun StopPointV2AroundMeDetail(
    state: StopViewState,
    item: StopPoint,
    entries: LazyPagingItems<NextDepartureEntry>,
    onSetFavoriteStatus: (lines: List<FilterableLine>, isFavorite: Boolean) -> Unit,
    onLineScheduleClick: (Line, NextDepartureEntry.Schedule) -> Unit,
    onDisplayAllSchedulesClicked: () -> Unit,
    onActionClicked: (Action) -> Unit,
    onLineCheckChange: (line: String, checked: Boolean) -> Unit,
    onLineFilterCheckClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // nextDepartures and nextDeparturesRealTime are always empty in both branches because
    // departures come from the paged entries, not from this data.
    val data =
        // While the first load is in progress, the data is built from the around me stop point.
        if (state.refreshing && state.didGetData.not()) {
            // The last two positional arguments are the error lists; both are empty since no
            // request has answered yet.
            AroundMeData(
                lines = item.lines.map {
                    // Only the line itself is carried over, so the filter's other fields keep
                    // their defaults until real data arrives.
                    FilterableLine(
                        line = it.line.toLineFeature(),
                    )
                },
                notes = emptyList(),
                nextDepartures = emptyList(),
                nextDeparturesRealTime = emptyList(),
                stop = item.aroundMeStopPointToScheduleStopPoint(),
                emptyList(),
                emptyList()
            )
        } else {
            // Once data was received, or loading has stopped, the state drives the view. If the
            // state still has no stop, the around-me stop is used so the header never lacks one.
            AroundMeData(
                lines = state.lines,
                notes = state.notes,
                nextDepartures = emptyList(),
                nextDeparturesRealTime = emptyList(),
                stop = state.stop ?: item.aroundMeStopPointToScheduleStopPoint(),
                realTimeError = state.realTimeErrors,
                nextDepartureError = state.nextDeparturesErrors,
            )
        }
    // Shared between the header toggle and the filter panel, so both read and write the same
    // expanded flag. It is kept across recompositions but not across configuration changes.
    val expandLineFilterState = remember { mutableStateOf(false) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        StopHeader(
            stop = data.stop,
            onSetFavoriteStatus = onSetFavoriteStatus,
            isExpandedLineFilterMutableState = expandLineFilterState,
            onLineFilterCheckClick = onLineFilterCheckClick,
            onFilterClick = { },
            lines = data.lines,
            modifier = Modifier.padding(16.dp)
        )

        ExpandableLineFilter(
            isExpandedLineFilter = expandLineFilterState.value,
            lines = data.lines,
            onLineCheckChange = onLineCheckChange,
            modifier = Modifier.zIndex(4f)
        )

        ShadowBox()
        // Shown on every refresh, including later ones where the state data is already displayed.
        if (state.refreshing) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
        NextDeparturesScreen(
            nextDepartures = entries,
            onNextDepartureClicked = onLineScheduleClick,
            openSchedules = onDisplayAllSchedulesClicked,
            onLineCheckChange = onLineCheckChange,
            entryTypes = state.entryTypes,
            fromAroundMe = true,
            topPadding = 0.dp
        )

        SecondaryActions(
            item.secondaryActions,
            onActionClicked = onActionClicked,
            modifier = Modifier.zIndex(4f)
        )

    }
}

/**
 * Builds a schedule stop point from the around-me stop alone, so the header can render before the
 * schedule request returns. Favorite is unknown here, hence isFavorite is null and canBeFavorite
 * is false; filtering is off.
 */
private fun StopPoint.aroundMeStopPointToScheduleStopPoint(): ScheduleStopPoint {
    return ScheduleStopPoint(
        id = id,
        name = name,
        latLng = latLng,
        canBeFavorite = false,
        transport = mode.toFuture(),
        isFavorite = null,
        actions = listOfNotNull(primaryAction, *secondaryActions.toTypedArray(), infoAction),
        withFilter = false,
        distance = distance
    )
}
