/*
 * Extensions that tint a RecyclerView's overscroll glow and run a smooth scroll to an adapter
 * position with a chosen snap mode and speed.
 */
package com.garlato.navitia.sdk.engine.design.extension

import android.util.DisplayMetrics
import android.widget.EdgeEffect

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.colorizeEdgeEffect(@ColorInt color: Int) {
    edgeEffectFactory = object : RecyclerView.EdgeEffectFactory() {
        // Every edge effect the view creates from now on, in any direction, takes the given
        // colour.
        override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect {
            return EdgeEffect(view.context).apply {
                setColor(color)
            }
        }
    }
}

fun RecyclerView.smoothScrollerTo(position: Int, snapMode: Int = LinearSmoothScroller.SNAP_TO_START) {
    object : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            return snapMode
        }

        override fun getHorizontalSnapPreference(): Int {
            return snapMode
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
            // This returns milliseconds per pixel: at 420 dpi it gives 60/420 ≈ 0.14 ms, and with
            // no metrics it falls back to 500 dpi, giving 0.12 ms.
            return 60f / (displayMetrics?.densityDpi ?: 500)
        }
    }
        .apply {
            run {
                targetPosition = position
                // With no layout manager attached, the scroller is built but never started.
                this@smoothScrollerTo.layoutManager?.startSmoothScroll(this)
            }
        }
}
