/*
 * Renders a vertical list of notes, one row per Note, pairing a NoteNumber built from the note's
 * smallNumber and the given background color with the note's description text.
 */
package com.calberio.feature.schedules.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calberio.feature.schedules.common.data.Note

@Composable
fun Notes(
    notes: List<Note>,
    modifier: Modifier = Modifier,
    noteBackgroundColor: Color = MaterialTheme.colors.surface,
) {

    // semantics(true) merges the descendants' semantics, so accessibility services treat the whole
    // list as one node.
    Column(
        modifier = modifier
            .padding(bottom = 2.dp)
            .fillMaxWidth()
            .semantics(true) { },
        verticalArrangement = Arrangement.Top
    ) {
        // An empty list still yields a full-width column with its 2dp bottom padding, but no rows.
        notes.forEach { note ->
            Row(
                horizontalArrangement = Arrangement.Start
            ) {
                NoteNumber(
                    number = note.smallNumber,
                    backgroundColor = noteBackgroundColor
                )

                Spacer(modifier = Modifier.size(8.dp))
                // weight(1f) gives the text all row width left after NoteNumber and the 8dp
                // spacer, so long descriptions wrap instead of overflowing.
                Text(
                    text = note.description,
                    modifier = Modifier.weight(1f),
                    fontSize = 12.sp,
                )
            }
        }
    }
}
