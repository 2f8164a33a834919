/*
 * Draws an EticketMessage as one centered column in which each optional part is shown only when
 * the message supplies it, so the same composable serves errors with or without an icon, title or
 * action.
 */
package com.calberio.android.eticketing.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calberio.android.eticketing.ui.common.EticketMessage

/**
 * Shows an e-ticketing error in place of a screen's content: its icon and title when it has them,
 * its message, and a button that calls retry when the error has one.
 */
@Composable
fun MTicketError(error: EticketMessage, modifier: Modifier = Modifier) {
    // The caller's modifier is applied before the 16 dp padding; spacedBy with CenterVertically
    // keeps the parts 16 dp apart and centers the group when the column is taller than its
    // content.
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The content description is null, so accessibility services skip the image and read only
        // the texts.
        error.icon?.let { Image(painter = painterResource(it), contentDescription = null) }
        error.title?.let {
            Text(stringResource(it), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.h6, textAlign = TextAlign.Center)
        }
        // The message is shown in every case; it is a string resource resolved here.
        Text(stringResource(error.message), style = MaterialTheme.typography.body1, textAlign = TextAlign.Center)
        // The button appears only when retry is non-null; buttonRes is read only in that case.
        error.retry?.let { retry ->
            Button(onClick = retry) { Text(stringResource(error.buttonRes)) }
        }
    }
}
