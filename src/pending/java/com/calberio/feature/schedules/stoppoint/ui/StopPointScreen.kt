package com.calberio.feature.schedules.stoppoint.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.paging.compose.LazyPagingItems
import com.google.accompanist.placeholder.material.placeholder
import com.calberio.design.compose.common.ShadowBox
import com.calberio.feature.schedules.common.data.FilterableLine
import com.calberio.feature.schedules.common.data.Line
import com.calberio.feature.schedules.common.data.NextDepartureEntry
import com.calberio.feature.schedules.components.StopHeader
import com.calberio.feature.schedules.stoppoint.ui.components.ExpandableLineFilter
import com.calberio.log.Timber

@Composable
fun NextDeparturesScreen(
    entries: LazyPagingItems<NextDepartureEntry>,
    onLineSchedulesClick: (Line, NextDepartureEntry.Schedule) -> Unit,
    onDisplayAllSchedulesClicked: () -> Unit,
    onLineCheckChange: (String, Boolean) -> Unit,
    modifier: Modifier = Modifier,
    entryTypes: Map<Class<*>, Int> = mapOf(),
    preMeasureHeight: Boolean = false,
    bottomPadding: Dp = 96.dp,
    jumpPosition: Int? = null
) {
    // Remembered so the same padding instance is handed to every row on each recomposition.
    val lineSchedulesPaddingValues = remember {
        PaddingValues(
            start = 16.dp,
            top = 10.dp,
            end = 16.dp,
            bottom = 10.dp
        )
    }

    // Estimated list height from the number of entries of each type
    val expectedSize = remember(preMeasureHeight, entryTypes) {
        // With preMeasureHeight false this is null and the list takes its natural height; with an
        // empty map it is 0.dp.
        when (preMeasureHeight) {
            true -> {
                // Each class key adds its count times a fixed row height in dp. Example: 2 Header
                // and 5 Schedule give 2*64 + 5*62 = 438, so 438.dp. The !! holds because every key
                // comes from the map's own keySet.
                entryTypes.keys.fold(0) { acc: Int, clazz: Class<*> ->
                    acc + when {
                        clazz == NextDepartureEntry.Message::class.java -> entryTypes[clazz]!! * 64
                        clazz == NextDepartureEntry.Header::class.java -> entryTypes[clazz]!! * 64
                        // The line filter adds a fixed 16 + 32 on top of 24 per line, so 3 lines
                        // give 72 + 48 = 120.
                        clazz == NextDepartureEntry.LineFilter::class.java -> (entryTypes[clazz]!! * 24) + 16 + 32
                        clazz == NextDepartureEntry.Notes::class.java -> entryTypes[clazz]!! * 12
                        clazz == NextDepartureEntry.Schedule::class.java -> entryTypes[clazz]!! * 62
                        clazz == NextDepartureEntry.SmallHeader::class.java -> entryTypes[clazz]!! * 64
                        clazz == NextDepartureEntry.UpcomingAllHeader::class.java -> entryTypes[clazz]!! * 48
                        clazz == NextDepartureEntry.LineWithInfo::class.java -> entryTypes[clazz]!! * 64
                        else -> 24
                    }
                }.dp.also {
                    Timber.i("Expected pre-measured size: $it")
                }
            }
            else -> null
        }
    }

    // Keyed only on expectedSize, which is null exactly when preMeasureHeight is false, so the
    // branch can't go stale. checkNotNull holds because both values come from the same flag.
    val columnModifier = remember(expectedSize) {
        when (preMeasureHeight) {
            true -> {
                checkNotNull(expectedSize).let(Modifier::height)
            }
            else -> {
                Modifier
            }
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The list paints above the rest of this Box; its bottom padding lets the last rows scroll
        // clear of anything overlaying the bottom of the screen.
        LazyColumn(
            modifier = Modifier
                .then(columnModifier)
                .zIndex(8f),
            contentPadding = PaddingValues(
                bottom = bottomPadding
            )
        ) {
            NextDeparturesScreenInScope(
                entries,
                lineSchedulesPaddingValues,
                onLineSchedulesClick,
                onDisplayAllSchedulesClicked,
                onLineCheckChange
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.NextDeparturesScreenInScope(
    entries: LazyPagingItems<NextDepartureEntry>,
    paddingValues: PaddingValues,
    onLineSchedulesClick: (Line, NextDepartureEntry.Schedule) -> Unit,
    onDisplayAllSchedulesClicked: () -> Unit,
    onLineCheckChange: (String, Boolean) -> Unit
) {
    items(
        entries.itemCount,
        key = { i -> entries.peek(i)?.key(i) ?: i }
    ) { i -> val entry = entries[i]
        if (entry == null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp)
                    .height(12.dp)
                    .placeholder(visible = true),
                horizontalArrangement = Arrangement.Start,
            ) {
            }
        } else {
            com.calberio.feature.schedules.stoppoint.ui.components.NextDepartureEntry(
                entry,
                paddingValues,
                onLineCheckChange,
                onLineSchedulesClick,
                onDisplayAllSchedulesClicked,
                modifier = Modifier.animateItemPlacement()
            )
        }
    }
}

@Composable
fun StopPointScreen(
    viewState: StopViewState,
    entries: LazyPagingItems<NextDepartureEntry>,
    isLineFilterVisible: MutableState<Boolean>,
    onLineFilterVisibilityChanged: () -> Unit,
    favoriteClicked: (List<FilterableLine>, Boolean) -> Unit,
    onLineSchedulesClick: (Line, NextDepartureEntry.Schedule) -> Unit,
    onLineCheckChange: (String, Boolean) -> Unit,
    onDisplayAllSchedulesClicked: () -> Unit,
    onAccessibilityClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Nothing is drawn until the view state has a stop.
    val stop = viewState.stop ?: return
    ConstraintLayout(
        modifier = modifier
            .fillMaxHeight()
    ) {
        val (header, shadow, list, lineFilter) = createRefs()

        Column(
            modifier = Modifier
                .background(MaterialTheme.colors.surface)
                .constrainAs(header) {
                    top.linkTo(parent.top)
                },
            verticalArrangement = Arrangement.Top,
        ) {
            StopHeader(
                stop,
                favoriteClicked,
                isLineFilterVisible,
                onLineFilterVisibilityChanged,
                onAccessibilityClicked,
                viewState.lines,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .padding(
                        start = 16.dp,
                        top = 0.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    )
            )
        }

        // The filter's z-index of 4 is above the list's 2, so when expanded it overlays the
        // departures instead of pushing them down.
        ExpandableLineFilter(
            isFilterOpen = isLineFilterVisible.value,
            lines = viewState.lines,
            onLineCheckChange = onLineCheckChange,
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(lineFilter) {
                    width = Dimension.matchParent
                    top.linkTo(header.bottom)
                }
                .zIndex(4f)
        )

        ShadowBox(
            modifier = Modifier.constrainAs(shadow) {
                // The shadow follows whichever element is lowest: the open filter, or else the
                // header.
                if (isLineFilterVisible.value) {
                    top.linkTo(lineFilter.bottom)
                } else {
                    top.linkTo(header.bottom)
                }
            }
        )

        NextDeparturesScreen(
            entries = entries,
            onLineSchedulesClick = onLineSchedulesClick,
            onDisplayAllSchedulesClicked = onDisplayAllSchedulesClicked,
            onLineCheckChange = onLineCheckChange,
            modifier = Modifier
                .constrainAs(list) {
                    // The list fills the space from the header down to the parent bottom no matter
                    // whether the filter is open; the filter then covers its top part.
                    height = Dimension.fillToConstraints
                    top.linkTo(header.bottom)
                    bottom.linkTo(parent.bottom)
                }
                .zIndex(2f)
        )
    }
}
