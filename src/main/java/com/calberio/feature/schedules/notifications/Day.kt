/*
 * Shows one weekday as a square toggle button whose selected flag is the second element of entry,
 * supplied by the caller. The short localized day name is worked out per entry, colors switch by
 * the flag, and a click reports the day with the flag inverted so the caller can store it.
 */
package com.calberio.feature.schedules.notifications

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calberio.design.compose.util.instantColors
import com.soywiz.klock.DayOfWeek
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.text.take

@Composable
fun Day(
    entry: Pair<DayOfWeek, Boolean>,
    onStateChange: (DayOfWeek, Boolean) -> Unit,
    modifier: Modifier = Modifier
) {

    // Recomputed only when entry changes: today's date gets its day of week replaced and is
    // formatted as an abbreviated day name; index1Sunday matches Calendar numbering, Sunday 1 to
    // Saturday 7.
    val localizedDay = remember(entry) {
        val sdf = SimpleDateFormat("EEE", Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        calendar.set(Calendar.DAY_OF_WEEK, entry.first.index1Sunday)
        sdf.format(calendar.time)
    }

    // Selected days get a secondary fill with onSecondary text; unselected days get a faint fill
    // with secondary text.
    val dayOfWeekColors = ButtonDefaults.buttonColors(
        backgroundColor = if (entry.second) {
            MaterialTheme.colors.secondary
        } else {
            MaterialTheme.instantColors.onSurface.copy(alpha = 0.05f)
        },
        contentColor = if (entry.second) {
            MaterialTheme.colors.onSecondary
        } else {
            MaterialTheme.colors.secondary
        }
    )

    // Every state is zero, so the button stays flat when pressed, focused or hovered.
    val dayOfWeekElevation = ButtonDefaults.elevation(
        defaultElevation = 0.dp,
        disabledElevation = 0.dp,
        pressedElevation = 0.dp,
        focusedElevation = 0.dp,
        hoveredElevation = 0.dp
    )

    Button(
        colors = dayOfWeekColors,
        modifier = modifier
            .aspectRatio(1f),
        onClick = { onStateChange(entry.first, !entry.second) },
        contentPadding = PaddingValues(2.dp),
        elevation = dayOfWeekElevation
    ) {
        Text(
            text = localizedDay.take(2),
        )
    }
}
