/*
 * Renders a full-width subtitle line with 16dp padding that heads a date group in the history. For
 * today's or yesterday's date, it puts a localized word before the standard date string.
 */
package com.calberio.android.eticketing.ui.components.history

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.calberio.android.eticketing.R
import com.`is`.android.sharedextensions.isToday
import com.`is`.android.sharedextensions.isYesterday
import com.`is`.android.sharedextensions.toStandardDateString

import java.util.Date

@Composable
fun HistoryHeader(date: Date) {
    Text(
        formatHistoryDate(date),
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        style = MaterialTheme.typography.subtitle1
    )
}

@Composable
private fun formatHistoryDate(date: Date): String {
    // Both strings are read on every call, but takeIf keeps each one only when its date check
    // holds. listOfNotNull then drops the nulls: a date from today gives the today string, " - ",
    // and the standard date, while an older date gives just the standard date.
    val today = stringResource(R.string.mTicket_today).takeIf { date.isToday() }
    val yesterday = stringResource(R.string.mTicket_yesterday).takeIf { date.isYesterday() }
    val standardDate = date.toStandardDateString()
    return listOfNotNull(today, yesterday, standardDate).joinToString(" - ")
}
