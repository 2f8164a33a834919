/*
 * Color extension helpers: lightness is decided by comparing contrast against black and white,
 * onColor picks whichever of the two contrasts more, and the variant, lighten and darken helpers
 * blend linearly toward black or white.
 */
package com.calberio.design.compose.util

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.ColorUtils

/**
 * ColorUtils.calculateContrast rejects a translucent background, so the receiver must be opaque.
 */
private fun Color.calculateContrast(foreground: Color): Double {
    return ColorUtils.calculateContrast(foreground.toArgb(), this.toArgb())
}

public fun Color.onColor(): Color {
    return if (isLightColor) {
        Color.Black
    } else {
        Color.White
    }
}

@Suppress("MagicNumber")
public fun Color.variantColor(): Color = lerp(this, Color.Black, 0.3f)
public fun Color.lighten(fraction: Float): Color = lerp(this, Color.White, fraction)
public fun Color.darken(fraction: Float): Color = lerp(this, Color.Black, fraction)

public val Color.isLightColor: Boolean
    get() {
        val blackContrast = calculateContrast(Color.Black)
        val whiteConstraint = calculateContrast(Color.White)
        // A tie counts as dark, so onColor then returns white.
        return blackContrast > whiteConstraint
    }
