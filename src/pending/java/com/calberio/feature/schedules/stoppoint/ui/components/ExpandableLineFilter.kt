package com.calberio.feature.schedules.stoppoint.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import com.calberio.feature.schedules.common.data.FilterableLine
import com.calberio.feature.schedules.common.data.NextDepartureEntry

/**
 * Slides the line filter in and out above the content. Only the filter row is rendered, and each
 * check change is passed to the caller as (String, Boolean).
 */
@Composable
internal fun ExpandableLineFilter(
    isFilterOpen: Boolean,
    lines: List<FilterableLine>,
    onLineCheckChange: (String, Boolean) -> Unit,
    modifier: Modifier = Modifier,
    expand: EnterTransition = expandVertically(),
    collapse: ExitTransition = shrinkVertically(),
) {
    // The caller's modifier goes on the animated container, so layout modifiers also apply while
    // it expands and collapses. By default it expands and shrinks vertically, and callers can
    // replace either transition.
    AnimatedVisibility(
        visible = isFilterOpen,
        modifier = modifier,
        enter = expand,
        exit = collapse,
    ) {
        Surface(
            modifier = Modifier
                .background(color = MaterialTheme.colors.surface)
                .shadow(elevation = 4.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start
            ) {
                // This reuses the departure-list entry in its LineFilter form. The disruption and
                // click callbacks are no-ops because this entry type only reports filter changes.
                com.calberio.feature.schedules.stoppoint.ui.components.NextDepartureEntry(
                    entry = com.calberio.feature.schedules.common.data.NextDepartureEntry.LineFilter(lines = lines),
                    lineSchedulesPaddingValues = PaddingValues(0.dp),
                    onLineCheckChange = onLineCheckChange,
                    onLineScheduleClicked = { _, _ -> },
                    onDisplayAllSchedulesClicked = {},
                )
            }
        }
    }
}
