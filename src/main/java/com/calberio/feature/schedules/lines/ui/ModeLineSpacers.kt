/*
 * Draws two 32dp shimmer squares, with a 4dp gap between them and a 16dp gap after, as loading
 * placeholders.
 */
package com.calberio.feature.schedules.lines.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calberio.design.compose.ui.ComposeShimmerBrush

@Composable
fun ModeLineSpacers() {
    Spacer(
        modifier = Modifier
            .background(ComposeShimmerBrush())
            .size(32.dp)
    )
    // Gaps have no background; with no layout of its own, these siblings line up along the
    // caller's Row or Column.
    Spacer(modifier = Modifier.size(4.dp))
    Spacer(
        modifier = Modifier
            .background(ComposeShimmerBrush())
            .size(32.dp)
    )
    Spacer(modifier = Modifier.size(16.dp))
}
