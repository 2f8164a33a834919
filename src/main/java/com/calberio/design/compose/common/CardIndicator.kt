/*
 * Draws a small, centered handle bar: a 32 by 3 dp rounded rectangle, 6 dp below the top of a
 * full-width row. Its color is the theme's dark grey text color at half opacity. It takes no
 * parameters, so the bar's size, color and position are fixed.
 */
package com.calberio.design.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.calberio.design.compose.util.getInstantColors

@Composable
fun CardIndicator() {
    // fillMaxWidth with Arrangement.Center keeps the bar centered horizontally whatever the
    // parent's width.
    Row(
        modifier = Modifier
            .padding(top = 6.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // The 6 dp corner radius is more than half of the 3 dp height, so the shape clamps it and
        // both ends come out fully rounded.
        Box(
            modifier = Modifier
                .background(
                    color = MaterialTheme.getInstantColors().darkGreyText.copy(alpha = 0.5f),
                    shape = RoundedCornerShape(6.dp)
                )
                .size(32.dp, 3.dp)
        )
    }
}
