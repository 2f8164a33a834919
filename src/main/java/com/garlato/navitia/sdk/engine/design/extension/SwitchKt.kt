/*
 * Tints a Switch's thumb and track with one colour for the checked state and another for every
 * other state.
 */
package com.garlato.navitia.sdk.engine.design.extension

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.Switch

import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

import com.garlato.navitia.sdk.engine.design.UIColor

fun Switch.colorize(@ColorInt colorChecked: Int, @ColorInt colorUnchecked: Int = Color.LTGRAY) {
    val states = arrayOf(
        intArrayOf(android.R.attr.state_checked),
        intArrayOf()
    )
    // Checked is listed first so it wins over the empty state set, which matches everything else.
    DrawableCompat.setTintList(
        thumbDrawable,
        ColorStateList(
            states,
            intArrayOf(colorChecked, colorUnchecked)
        )
    )
    // The track takes the same two colours after each is passed through UIColor's transparent().
    DrawableCompat.setTintList(
        trackDrawable,
        ColorStateList(
            states,
            intArrayOf(
                UIColor.from(colorChecked).transparent(),
                UIColor.from(colorUnchecked).transparent()
            )
        )
    )
}
