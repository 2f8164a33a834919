package com.app.sytral.accessibility

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.calberio.homearoundme.R
import com.calberio.ktulu.schedules.model.Schedules

/**
 * The accessible around-me list: one row per entry of [schedules], drawn by [AccessibleAroundMeV2Items]; a tap on a
 * line gives [onClicked] its schedule and the id of its stop point.
 */
@Composable
fun AccessibleAroundMeV2Screen(
    schedules: List<AccessibleSchedule>,
    modifier: Modifier,
    modifierItem: Modifier,
    onClicked: (Schedules.StopPoint, String) -> Unit,
) {
    val rows = AccessibleAroundMeV2Items(schedules, modifierItem, stringResource(R.string.common_please_wait), onClicked)
    LazyColumn(modifier = modifier) {
        items(schedules.size) { index -> rows(this, index) }
    }
}

/** The tap on a line's row: its schedule and its stop point go to [onScheduleClicked]. */
internal fun scheduleClickAction(
    onScheduleClicked: (Schedules.StopPoint, String) -> Unit,
    schedule: AccessibleSchedule.StopPointLine,
): () -> Unit = { onScheduleClicked(schedule.schedule, schedule.stopPointId) }
