package com.garlato.navitia.sdk.engine.design.extension

import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import androidx.annotation.ColorInt

/**
 * Applies a color to this drawable with a specific blending mode.
 *
 * @param color to apply
 */
fun Drawable.colorAtop(@ColorInt color: Int) {
    // BlendModeColorFilter exists only from API 29 (Q), so older versions use the PorterDuff
    // overload with the same SRC_ATOP mode.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
    } else {
        setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}

/**
 * Creates a ColorStateList with [states] and [colors] to set as tint.
 *
 * @param states to apply the colors to
 * @param colors to apply
 */
fun Drawable.setTintList(states: Array<IntArray>, colors: IntArray) {
    setTintList(ColorStateList(states, colors))
}

/**
 * Quickly sets tint on a specific drawable.
 *
 * Note: tint will be [mutated][Drawable.mutate].
 *
 * @param color to tint this drawable with
 */
fun Drawable.tint(@ColorInt color: Int) {
    // mutate() comes first so the tint changes only this instance, not other drawables sharing the
    // same constant state.
    when (val d = mutate()) {
        is ColorDrawable -> d.color = color
        is GradientDrawable -> d.setColor(color)
        is LayerDrawable -> (0 until d.numberOfLayers)
            .forEach { d.getDrawable(it).tint(color) }
        is ShapeDrawable -> d.paint.color = color
        is StateListDrawable -> {
            // A StateListDrawable's constant state is a DrawableContainerState, which gives access
            // to its child drawables.
            val state = d.constantState as DrawableContainer.DrawableContainerState
            // With no children there is nothing to tint.
            if (state.childCount != 0) {
                // Children are looked up and tinted only on Q and later; on older versions the
                // drawable is left unchanged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    state.children.let {
                        it.getOrNull(d.findStateDrawableIndex(intArrayOf(android.R.attr.state_activated)))?.tint(
                            color
                        )
                        it.getOrNull(d.findStateDrawableIndex(intArrayOf(android.R.attr.state_checked)))?.tint(
                            color
                        )
                        it.getOrNull(d.findStateDrawableIndex(intArrayOf(android.R.attr.state_selected)))?.tint(
                            color
                        )
                    }
                }
            }
            // Ends the branch with Unit so it yields the same type as the other branches.
            Unit
        }
        else -> setTint(color)
    }
}
