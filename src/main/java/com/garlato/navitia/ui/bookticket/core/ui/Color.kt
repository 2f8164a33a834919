/*
 * Derives darker, black-or-white contrast and half-transparent variants from one packed colour
 * int.
 */
package com.garlato.navitia.ui.bookticket.core.ui

import androidx.core.graphics.ColorUtils

@Deprecated("")
class Color(private val color: Int) {
    @Deprecated("")
    fun darken(): Int {
        val hsv = FloatArray(3)
        android.graphics.Color.colorToHSV(color, hsv)
        // Scales the HSV value to 60%, so 1.0 becomes 0.6.
        hsv[2] *= 0.6f
        return android.graphics.Color.HSVToColor(hsv)
    }

    @Deprecated("")
    fun contrast(): Int {
        val luminance = ColorUtils.calculateLuminance(color)
        // Luminance above 0.5 means a light colour, which gets black.
        return if (luminance > 0.5) android.graphics.Color.BLACK else android.graphics.Color.WHITE
    }

    @Deprecated("")
    fun transparent(): Int {
        // Alpha 128 of 255 gives roughly half opacity.
        return ColorUtils.setAlphaComponent(color, 128)
    }
}
