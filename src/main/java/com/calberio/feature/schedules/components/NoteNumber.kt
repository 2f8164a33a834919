/*
 * Draws a small footnote marker: the number as bold italic 12sp text, centred on a rounded
 * background whose colour defaults to the theme surface. The box also carries a content
 * description built from a formatted string resource with the number inserted, so screen readers
 * are given that phrase for the marker.
 */
package com.calberio.feature.schedules.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calberio.feature.schedules.R

@Composable
fun NoteNumber(number: String, modifier: Modifier = Modifier, backgroundColor: Color = MaterialTheme.colors.surface) {
    // This is resolved during composition, so it follows the current locale and is rebuilt
    // whenever number changes.
    val description = stringResource(R.string.schedules_notes_hint, number)
    // CircleShape rounds the corners by half the box's size, so a multi-digit number that makes
    // the box wider than it is tall gets a pill shape instead of a circle.
    Box(
        modifier =
            modifier
                .background(backgroundColor, CircleShape)
                .semantics { contentDescription = description },
        contentAlignment = Alignment.Center,
    ) {
        // Side padding keeps short numbers clear of the rounded edge, and the extra bottom padding
        // shifts the glyph slightly upward inside the shape.
        Text(
            text = number,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(start = 6.dp, end = 6.dp, bottom = 2.dp),
            fontStyle = FontStyle.Italic,
        )
    }
}
