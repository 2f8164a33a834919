/*
 * Mixes two colors channel by channel into an opaque RGB color.
 */
package com.`is`.android.sharedextensions

import android.graphics.Color

/**
 * Return a blended color between the two provided colors.
 */
inline fun Int.blendTo(targetColor: Int, ratio: Float): Int {
    // ratio weights this color. With ratio 0.25, red 200 blended toward red 0 gives 50.
    val inverseRatio = 1f - ratio

    val r = ((Color.red(this) * ratio) + (Color.red(targetColor) * inverseRatio)).toInt()
    val g = ((Color.green(this) * ratio) + (Color.green(targetColor) * inverseRatio)).toInt()
    val b = ((Color.blue(this) * ratio) + (Color.blue(targetColor) * inverseRatio)).toInt()

    // Color.rgb sets alpha to 255, so the alpha of both inputs is dropped.
    return Color.rgb(r, g, b)
}
