/*
 * Draws one line card from the first sample line, with clicks ignored.
 */
package com.calberio.feature.schedules.lines.ui

import androidx.compose.runtime.Composable
import com.calberio.feature.schedules.common.data.samples.ScheduleSamples

@Composable
private fun ModeLinePreview() {
    // first() throws if the sample list is empty.
    ModeLineCard(
        line = ScheduleSamples.lines.first(),
        onCardClicked = { }
    )
}
