package com.calberio.feature.schedules.stoppoint.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.fragment.app.Fragment
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items
import com.google.accompanist.placeholder.material.placeholder
import com.calberio.feature.schedules.common.data.FilterableLine
import com.calberio.feature.schedules.common.data.Line
import com.calberio.feature.schedules.common.data.NextDepartureEntry
import com.calberio.feature.schedules.components.StopDateSelectorLineFilter
import com.calberio.feature.schedules.stoppoint.ui.components.ExpandableLineFilter
import com.calberio.feature.schedules.stoppoint.ui.components.NextDepartureEntry
import java.util.Date

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun StopPointTimeDetailsScreen(
    entries: LazyPagingItems<NextDepartureEntry>,
    isFilterOpen: Boolean,
    lines: List<FilterableLine>,
    onLineCheckChange: (String, Boolean) -> Unit,
    onLineScheduleClicked: (Line, NextDepartureEntry.Schedule) -> Unit,
    onDateChanged: (Date) -> Unit,
    currentDate: String,
    fragment: Fragment,
    modifier: Modifier = Modifier,
    columnState: LazyListState = rememberLazyListState(),
) {

    // Remembered so the same padding instance is passed to every entry across recompositions.
    val lineSchedulesPaddingValues = remember { PaddingValues(start = 16.dp, top = 10.dp, end=16.dp, bottom=10.dp) }


    Surface(
        modifier = modifier,
        color = MaterialTheme.colors.surface,
    ) {
        Box() {
            // The list fills the full height and sits below the filter overlay; columnState is
            // hoisted so callers can keep or drive the scroll position.
            LazyColumn(
                modifier = Modifier.fillMaxHeight().zIndex(2f),
                state = columnState,
            ) {
                // The date selector stays pinned at the top while entries scroll; its shadow
                // separates it from the rows passing underneath.
                stickyHeader {
                    StopDateSelectorLineFilter(currentDate, fragment,onDateChanged, modifier = Modifier.fillMaxWidth().shadow(4.dp))
                }
                // Paging items are null until their page loads, so each slot shows either a real
                // entry or a fixed-height placeholder row.
                items(entries) {
                    if (it != null) {
                        // animateItemPlacement animates rows when entries move, for example after
                        // a line filter changes the list.
                        NextDepartureEntry(it, lineSchedulesPaddingValues, onLineCheckChange, onLineScheduleClicked, {}, Modifier.animateItemPlacement())
                    } else {
                        // Loading placeholder while the page item is not yet available
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(12.dp)
                                .height(12.dp)
                                .placeholder(visible = true),
                            horizontalArrangement = Arrangement.Start,
                            content = {}
                        )
                    }
                }
            }

            // The filter is drawn with zIndex 4, above the list's zIndex 2, so when open it
            // overlays the entries and sticky header instead of being covered by them.
            ExpandableLineFilter(isFilterOpen, lines, onLineCheckChange,  modifier = Modifier.align(Alignment.TopCenter).zIndex(4f))}
    }

}
