/*
 * Leading grey 32dp square for the shimmer card variant, with no RowScope receiver so it works in
 * any slot.
 */
package com.calberio.design.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.calberio.design.compose.util.instantColors

import androidx.compose.material.MaterialTheme

@Composable
internal fun CardItemShimmerLeadingPlaceholder() {
    // Padding comes before background and size, so the box takes 48 by 32dp, and the 16dp end gap
    // stays transparent.
    Box(
        modifier = Modifier
            .padding(end = 16.dp)
            .background(MaterialTheme.instantColors.greySurface)
            .size(32.dp)
    )
}
