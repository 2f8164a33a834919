/*
 * Bundles Material typography with the app's extra text styles and exposes them through a
 * composition local that is read from MaterialTheme.
 */
package com.calberio.design.compose.util

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle

/**
 * Material typography plus the app's own text styles.
 */
class InstantTypography(
    val material: Typography,
    val listHeader: TextStyle,
    val listMinorHeader: TextStyle,
    val informationMessage: TextStyle,
) {
    /**
     * Shortcut to the Material h6 style.
     */
    val h6: TextStyle
        get() = material.h6
}

val LocalTypography: ProvidableCompositionLocal<InstantTypography> = staticCompositionLocalOf {
    // Used when no provider supplies a value: Material defaults, and empty styles for the app's
    // own ones.
    InstantTypography(Typography(), TextStyle(), TextStyle(), TextStyle())
}

val MaterialTheme.instantTypography: InstantTypography
    @Composable
    get() = LocalTypography.current
