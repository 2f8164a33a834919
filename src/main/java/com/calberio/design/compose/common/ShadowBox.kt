package com.calberio.design.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Draws a vertical gradient from transparent at the top to baseColor at the bottom. The caller's
 * modifier is applied before the background, so its size and padding wrap the painted gradient.
 */
@Composable
fun FadeBox(modifier: Modifier = Modifier, baseColor: Color = Color.White) {
    Box(
        modifier.then(with(ShadowBoxDefaults) { Modifier.modifier() })
            .background(
                brush = Brush.verticalGradient(
                    listOf<Color>(
                        Color.Transparent,
                        baseColor,
                    )
                )
            )
    )
}

/**
 * Draws a faint top shadow, fading from baseColor at 10% alpha to transparent. The caller's
 * modifier is applied before the background, as in FadeBox.
 */
@Composable
fun ShadowBox(modifier: Modifier = Modifier, baseColor: Color = Color.Black) {
    Box(
        modifier.then(with(ShadowBoxDefaults) { Modifier.modifier() })
            .background(
                brush = Brush.verticalGradient(
                    listOf<Color>(
                        baseColor.copy(alpha = 0.1f),
                        Color.Transparent
                    )
                )
            )
    )
}
