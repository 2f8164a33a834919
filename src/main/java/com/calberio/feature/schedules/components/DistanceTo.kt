/*
 * Shows a distance given in metres as formatted text, italic by default, and nothing at all when
 * the distance is null.
 */
package com.calberio.feature.schedules.components

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle

import com.calberio.sdk.tools.Formats

@Composable
fun DistanceTo(distanceInM: Int?, modifier: Modifier = Modifier, textStyle: TextStyle = LocalTextStyle.current.copy(fontStyle = FontStyle.Italic)) {
    if (distanceInM != null) {
        // Formats.formatDistance turns the metres into display text using the current context.
        Text(
            text = Formats.formatDistance(distanceInM, LocalContext.current),
            modifier = modifier,
            style = textStyle
        )
    }
}
