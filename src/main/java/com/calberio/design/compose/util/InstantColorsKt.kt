/*
 * Supplies InstantColors through a static composition local whose default is a light palette built
 * from the default theme. Screens read the palette through MaterialTheme.instantColors or
 * getInstantColors, and both return LocalColors.current. Toolbar helpers switch on the palette's
 * light flag. The JvmName annotations give the getter-style functions distinct JVM names.
 */
@file:JvmName("InstantColorsKt")

package com.calberio.design.compose.util

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.calberio.design.R
import com.calberio.design.compose.model.getDefaultTheme

/**
 * With staticCompositionLocalOf, providing a new value recomposes the whole provided subtree
 * rather than only its readers; LightColorPalette applies wherever no provider exists.
 */
public val LocalColors: ProvidableCompositionLocal<InstantColors> = staticCompositionLocalOf { LightColorPalette }

/**
 * The grey surfaces take the light side of each default-theme entry, and the grey text colours
 * take the dark side of the same entries.
 */
val LightColorPalette = InstantColors(
    material = lightColors(),
    greySurface = getDefaultTheme().greySurfaceColor.light,
    lightGreySurface = getDefaultTheme().lightGreySurfaceColor.light,
    toolbar = getDefaultTheme().toolbarColor.light,
    onToolbar = Color.Black,
    success = getDefaultTheme().successColor.light,
    onSuccess = Color.White,
    darkGreyText = getDefaultTheme().greySurfaceColor.dark,
    lightGreyText = getDefaultTheme().lightGreySurfaceColor.dark
)

public val MaterialTheme.instantColors: InstantColors
    @Composable
    get() = LocalColors.current

/**
 * Light palettes use the dedicated toolbar colour; all others fall back to surface.
 */
val InstantColors.toolbarSurface: Color
    get() = if (isLight()) toolbar else surface

/** The same as [toolbarSurface], in the call form some screens write. */
@JvmName("toolbarSurfaceOf")
fun InstantColors.getToolbarSurface(): Color = toolbarSurface

@Composable
fun InstantColors.toolbarSurfaceGradient(): Brush {
    return if (isLight()) {
        Brush.linearGradient(
            listOf(
                colorResource(id = R.color.networkGradientStart),
                colorResource(id = R.color.networkGradientEnd)
            )
        )
    } else {
        // Two equal stops draw a flat surface colour, so callers get a Brush in both cases.
        Brush.linearGradient(listOf(surface, surface))
    }
}

@Composable
@JvmName("instantColorsOf")
fun MaterialTheme.getInstantColors(): InstantColors = LocalColors.current
