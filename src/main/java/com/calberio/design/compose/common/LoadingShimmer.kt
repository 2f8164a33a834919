/*
 * Draws a full-width bar, 4 dp high by default, inside 16 dp of padding, with an Accompanist
 * shimmer placeholder that is always visible, as a loading indicator. The Row has no children and
 * exists only to carry this modifier chain.
 */
package com.calberio.design.compose.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

@Composable
fun LoadingShimmer(
    modifier: Modifier = Modifier,
    height: Dp = 4.dp
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
            .padding(16.dp)
            .fillMaxWidth()
            .height(height)
            .placeholder(
                visible = true,
                highlight = PlaceholderHighlight.shimmer(),
            )
    ) {}
}
