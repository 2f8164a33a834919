/*
 * Renders a bold section title with fixed vertical spacing above a board section.
 */
package com.calberio.feature.schedules.disruptions.board.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calberio.design.compose.util.instantColors

@Composable
internal fun BoardHeader(text: String, modifier: Modifier = Modifier) {
    // The padding is added after the caller's modifier, so caller-supplied size or background
    // wraps around it.
    Text(text = text,
            modifier = modifier.padding(top = 16.dp, bottom = 8.dp),
            color = MaterialTheme.instantColors.darkGreyText,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
    )
}
