// Stand-in for material's composethemeadapter (no registry serves it): reads no theme from the
// view system, so each of colors, typography and shapes is null and the app's own theme applies.
package com.google.android.material.composethemeadapter

import android.content.Context
import androidx.compose.material.Colors
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.ui.unit.LayoutDirection

data class ThemeParameters(
    val colors: Colors?,
    val typography: Typography?,
    val shapes: Shapes?,
)

fun createMdcTheme(context: Context, layoutDirection: LayoutDirection): ThemeParameters =
    ThemeParameters(null, null, null)
