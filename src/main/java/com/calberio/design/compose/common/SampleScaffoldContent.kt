/*
 * Sample scaffold body that draws a blue band spanning the full available width and a fixed 180dp
 * height, as a visible block for checking scaffold layout.
 */
package com.calberio.design.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
private fun SampleScaffoldContent(it: PaddingValues) {
    // fillMaxWidth and height come before background, so the blue fill covers the whole 180dp
    // band, and Arrangement.Start would pack any children against the leading edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(180.dp)
            .background(color = Color.Blue),
        horizontalArrangement = Arrangement.Start
    ) {
    }
}
