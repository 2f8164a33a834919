/*
 * Turns a fraction of the full display height in pixels into Dp, so 0.5 on a 2000-pixel display at
 * density 2 gives 1000 px, which is 500 dp.
 */
package com.calberio.design.compose.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

@Composable
fun screenHeightPercent(percent: Double): Dp {
    val context = LocalContext.current
    val height = context.resources.displayMetrics.heightPixels
    val density: Density = LocalDensity.current
    return with(density) {
        (percent * height).toInt().toDp()
    }
}
