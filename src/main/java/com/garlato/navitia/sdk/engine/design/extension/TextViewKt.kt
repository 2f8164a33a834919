/*
 * Helpers that clear, set or tint a TextView's relative compound drawables, whose array is ordered
 * start, top, end, bottom.
 */
package com.garlato.navitia.sdk.engine.design.extension

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.annotation.ColorInt

fun TextView.clearDrawables() {
    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
}

/**
 * Rebuilds the set from the current drawables, nulling only index 3 (bottom) and keeping the other
 * three. The other single-side clear helpers follow the same pattern with their own index.
 */
fun TextView.clearDrawableBottom() {
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        compoundDrawablesRelative[0],
        compoundDrawablesRelative[1],
        compoundDrawablesRelative[2],
        null
    )
}

fun TextView.clearDrawableEnd() {
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        compoundDrawablesRelative[0],
        compoundDrawablesRelative[1],
        null,
        compoundDrawablesRelative[3]
    )
}

fun TextView.clearDrawableTop() {
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        compoundDrawablesRelative[0],
        null,
        compoundDrawablesRelative[2],
        compoundDrawablesRelative[3]
    )
}

fun TextView.clearDrawableStart() {
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        null,
        compoundDrawablesRelative[1],
        compoundDrawablesRelative[2],
        compoundDrawablesRelative[3]
    )
}

/**
 * Each set helper passes null for the other three slots, so it removes any existing drawable on
 * those sides.
 */
fun TextView.setDrawableBottom(drawable: Drawable) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable)
}

fun TextView.setDrawableColor(@ColorInt color: Int) {
    // Null slots are skipped. Each present drawable gets its own SRC_IN filter, which replaces its
    // colour with the given one while keeping its alpha.
    compoundDrawablesRelative.forEach {
        it?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}

fun TextView.setDrawableEnd(drawable: Drawable) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
}

fun TextView.setDrawableStart(drawable: Drawable) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
}

fun TextView.setDrawableTop(drawable: Drawable) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null)
}
