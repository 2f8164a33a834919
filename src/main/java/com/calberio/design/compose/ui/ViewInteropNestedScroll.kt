/*
 * Helpers that translate between Compose nested-scroll values and the View nested-scrolling API,
 * plus a composable that keeps one ViewInteropNestedScrollConnection per View. On each scroll step
 * the connection uses guessScrollAxis to choose axes, toViewType to choose the touch type, and
 * toOffset to turn what the view consumed back into a Compose Offset.
 */
package com.calberio.design.compose.ui

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat
import kotlin.math.absoluteValue

/**
 * An axis counts only when its delta is at least 0.5 in size, so Offset(0.3, -4) yields only
 * SCROLL_AXIS_VERTICAL and Offset.Zero yields 0.
 */
internal fun guessScrollAxis(available: Offset): Int {
    var axis = 0
    if (available.x.absoluteValue >= 0.5f) {
        axis = axis or ViewCompat.SCROLL_AXIS_HORIZONTAL
    }
    if (available.y.absoluteValue >= 0.5f) {
        axis = axis or ViewCompat.SCROLL_AXIS_VERTICAL
    }
    return axis
}

// Converts the consumed values back to compose signs, never exceeding the original offset
internal fun IntArray.toOffset(originalOffset: Offset): Offset {
    // Throws IllegalArgumentException unless the array holds exactly an x and a y entry.
    require(this.size == 2)
    // View consumption uses the opposite sign, so each value is negated and then capped at the
    // original; with original x = 5 and consumed x = -8, x becomes 8 and is capped to 5.
    val x = this[0] * -1f
    val y = this[1] * -1f
    return Offset(
        x = if (originalOffset.x >= 0f) x.coerceAtMost(originalOffset.x) else x.coerceAtLeast(originalOffset.x),
        y = if (originalOffset.y >= 0f) y.coerceAtMost(originalOffset.y) else y.coerceAtLeast(originalOffset.y),
    )
}

/**
 * Only Drag maps to TYPE_TOUCH; any other source maps to TYPE_NON_TOUCH.
 */
internal fun toViewType(source: NestedScrollSource): Int {
    return if (source == NestedScrollSource.Drag) {
        ViewCompat.TYPE_TOUCH
    } else {
        ViewCompat.TYPE_NON_TOUCH
    }
}

/**
 * Default [NestedScrollConnection] that interops with the view's [View.getNestedScrollAxes],
 * [View.startNestedScroll],[View.dispatchNestedPreScroll]/[View.dispatchNestedScroll]/
 * [View.stopNestedScroll]
 */

@Composable
fun rememberViewInteropNestedScrollConnection(view: View = LocalView.current): NestedScrollConnection {
    // Keyed on view, so a new connection is built only when the View changes.
    return remember(view) { ViewInteropNestedScrollConnection(view) }
}
