/*
 * Builds an animated shimmer brush. An infinite transition moves the end point of a linear
 * gradient back and forth, and the gradient runs the given color from nearly opaque to faint and
 * back again.
 */
package com.calberio.design.compose.ui

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

import com.calberio.design.compose.util.getInstantColors

@Composable
fun ComposeShimmerBrush(
    color: Color = MaterialTheme.getInstantColors().greySurface,
): Brush {
    val transition = rememberInfiniteTransition()

    // Runs from 0 to 1000 over 1200 ms and then reverses, so the gradient end sweeps diagonally
    // out to (1000, 1000) and back.
    val translateAnimation = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(1200, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        )
    )

    // The alphas 0.9, 0.2 and 0.9 put a faint band in the middle between two near-opaque ends.
    val shimmerColors = listOf(
        color.copy(alpha = .9f),
        color.copy(alpha = 0.2f),
        color.copy(alpha = .9f),
    )

    // Reading translateAnimation.value here makes callers recompose on every animation frame and
    // receive a new brush each time.
    return Brush.linearGradient(
        colors = shimmerColors,
        start = Offset(10f, 10f),
        end = Offset(translateAnimation.value, translateAnimation.value)
    )
}
