package com.calberio.homearoundme.widgets.favorites.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.fade
import com.google.accompanist.placeholder.material.placeholder
import com.calberio.design.compose.transport.ui.WaitingDuration
import com.calberio.design.compose.transport.ui.WaitingDurationColor

/**
 * Renders one next-departure row; a null item draws the loading state, with placeholder shimmer
 * over the name and the waiting duration.
 */
@Composable
private fun NextDepartureRowItem(item: FavoriteSchedulesWidget.NextDeparture.Data.Item?) {
    Row(
        modifier = Modifier.padding(
            horizontal = 16.dp,
            vertical = 8.dp
        ),
        horizontalArrangement = Arrangement.Start
    ) {
        when {
            // Comparing to true treats a null item or a null name like a blank one, so the prefix
            // text is left out.
            item?.vehicleJourneyName?.isNotBlank() == true -> {
                Text(
                    text = item?.vehicleJourneyName + " >"
                )
            }
        }
        // Weight 1f lets the name take the width left over, and long names wrap to two lines and
        // then ellipsize.
        Text(
            text = item?.name ?: "",
            modifier = Modifier
                .weight(1f)
                .padding(start = 2.dp, end = 16.dp)
                .align(Alignment.CenterVertically)
                .placeholder(
                    visible = item == null,
                    highlight = PlaceholderHighlight.fade()
                ),
            style = MaterialTheme.typography.caption,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        // Only an item flagged real-time is drawn green; a null item or a null flag falls back to
        // black.
        WaitingDuration(
            text = item?.duration ?: "",
            waitingDurationColor = if (item?.isRealTime == true) {
                WaitingDurationColor.GREEN
            } else {
                WaitingDurationColor.BLACK
            },
            modifier = Modifier
                .defaultMinSize(48.dp)
                .placeholder(
                    visible = item == null,
                    highlight = PlaceholderHighlight.fade()
                )
        )
    }
}
