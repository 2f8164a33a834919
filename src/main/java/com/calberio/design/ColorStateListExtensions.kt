package com.calberio.design

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import com.google.android.material.color.MaterialColors
import kotlin.math.round

/**
 * Build an instance of ColorStateList
 */
fun Context.makeColorStateList(builder: ColorStateListBuilder.() -> Unit): ColorStateList {
    return ColorStateListBuilder(this).apply(builder).build()
}

internal fun Context.getThemeColor(@AttrRes colorId: Int): Int {
    return MaterialColors.getColor(this, colorId, Color.BLACK)
}

/**
 * Compute on color from a color state list
 *
 * Uses the perceived brightness of the default color (weighted RGB sum).
 *
 * @param darkColor color to use for light background color
 * @param lightColor color to use for dark background color
 * @return the new color state list.
 */
fun ColorStateList.onColor(@ColorInt darkColor: Int = Color.BLACK, @ColorInt lightColor: Int = Color.WHITE): ColorStateList {
    return defaultColor
        .let { ((it shr 16) and 0xff) * 299.0 + ((it shr 8) and 0xff) * 587 + (it and 0xff) * 114 } // base
        .let { it / 1000.0 }
        .let { round(it) } // round
        .let { if (it > 125) darkColor else lightColor }
        .let { ColorStateList.valueOf(it) }
}
