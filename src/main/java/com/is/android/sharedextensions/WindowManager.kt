/*
 * Returns the usable window size in pixels as a Point: on API 30 and above it subtracts
 * navigation-bar and display-cutout insets from the window bounds, otherwise it reads the
 * deprecated display size.
 */
package com.`is`.android.sharedextensions

import android.graphics.Insets
import android.graphics.Point
import android.os.Build
import android.view.WindowManager
import android.view.WindowInsets

@Suppress("DEPRECATION")
fun WindowManager.currentWindowMetricsPointCompat(): Point {
    val point: Point
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowInsets = currentWindowMetrics.windowInsets
        val insets = windowInsets.getInsets(WindowInsets.Type.navigationBars()).let { insets ->
            windowInsets.displayCutout?.run {
                // Per-side maximum, so overlapping areas count once: nav bottom 48 and cutout
                // bottom 0 give 48.
                Insets.max(
                    insets,
                    Insets.of(safeInsetLeft, safeInsetTop, safeInsetRight, safeInsetBottom)
                )
            } ?: insets
        }
        val insetsWidth = insets.right + insets.left
        val insetsHeight = insets.top + insets.bottom
        point = Point(
            currentWindowMetrics.bounds.width() - insetsWidth,
            currentWindowMetrics.bounds.height() - insetsHeight
        )
    } else {
        point = Point()
        // getSize fills the point in place.
        defaultDisplay.getSize(point)
    }
    return point
}
