/*
 * Stacks a line's name in bold above its capitalized mode name, both in the theme's dark grey text
 * color.
 */
package com.calberio.design.compose.transport.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.calberio.core.data.transport.getCapitalizedModeName
import com.calberio.design.compose.util.instantColors
import com.calberio.model.core.data.transport.Modes

@Composable
fun LineTextRecap(
    lineName: String,
    lineMode: Modes
) {
    Column(verticalArrangement = Arrangement.Top) {
        Text(
            text = lineName,
            color = MaterialTheme.instantColors.darkGreyText,
            fontWeight = FontWeight.Bold,
        )
        // The mode name comes from Android resources, so the current context's resources are read
        // during composition and passed to getCapitalizedModeName.
        val resources = LocalContext.current.resources
        // Set to 12sp, while the name above keeps the default text size.
        Text(
            text = lineMode.getCapitalizedModeName(resources),
            color = MaterialTheme.instantColors.darkGreyText,
            fontSize = 12.sp
        )
    }
}
