/*
 * Supplies the built-in default Theme and maps the theme enums onto Compose types. getDefaultTheme
 * returns one instance that is built when the file is first loaded. getFontFamily turns a
 * ThemeFontFamily into a Compose FontFamily, and getShape builds a rounded or cut corner shape
 * from a ThemeShapeCornerFamily and a Dp size.
 */
@file:JvmName("ThemeKt")

package com.calberio.design.compose.model

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp

/**
 * The corner sizes are plain Ints, all 4 here; they become Dp only where a caller passes them to
 * getShape.
 */
private val DefaultTheme =
    Theme(
        primaryColor = LightDarkColors(light = Color(0xFF1976D2), dark = Color(0xFF63A4FF)),
        onPrimaryColor = LightDarkColors(light = Color(0xFFFFFFFF), dark = Color(0xFF1F1F1F)),
        secondaryColor = LightDarkColors(light = Color(0xFFF44336), dark = Color(0xFFFF7961)),
        toolbarColor = LightDarkColors(light = Color(0xFF8BC34A), dark = Color(0xFFCDDC39)),
        successColor = LightDarkColors(light = Color(0xFF138931), dark = Color(0xFF138931)),
        surfaceColor = LightDarkColors(light = Color.White, dark = Color.Black),
        greySurfaceColor = LightDarkColors(light = Color(0xFFFAFAFA), dark = Color(0xFF3D3D3D)),
        lightGreySurfaceColor = LightDarkColors(light = Color(0xFFFBFCFD), dark = Color(0xFF040302)),
        backgroundColor = LightDarkColors(light = Color(0xFFF5F5F5), dark = Color(0xFF1F1F1F)),
        fontFamily = ThemeFontFamily.Default,
        shapeCornerFamily = ThemeShapeCornerFamily.Rounded,
        smallShapeCornerSize = 4,
        mediumShapeCornerSize = 4,
        largeShapeCornerSize = 4,
    )

/**
 * Every call returns the same object; since all Theme properties are vals, a variant is made with
 * copy.
 */
fun getDefaultTheme(): Theme {
    return DefaultTheme
}

fun ThemeFontFamily.getFontFamily(): FontFamily {
    // The when has no else branch, so adding a ThemeFontFamily constant stops compilation until it
    // is mapped here.
    return when (this) {
        ThemeFontFamily.Default -> FontFamily.Default
        ThemeFontFamily.SansSerif -> FontFamily.SansSerif
        ThemeFontFamily.Serif -> FontFamily.Serif
        ThemeFontFamily.Monospace -> FontFamily.Monospace
        ThemeFontFamily.Cursive -> FontFamily.Cursive
    }
}

fun ThemeShapeCornerFamily.getShape(size: Dp): CornerBasedShape {
    // The size applies to all four corners. A new ThemeShapeCornerFamily constant needs a branch
    // here for the code to compile.
    return when (this) {
        ThemeShapeCornerFamily.Rounded -> RoundedCornerShape(size)
        ThemeShapeCornerFamily.Cut -> CutCornerShape(size)
    }
}
