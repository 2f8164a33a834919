/*
 * Builds the app's Compose theme by merging the theme values the Material Components adapter reads
 * from the current Context with a Theme model whose colors and corner sizes are resolved for light
 * or dark mode and animated. Resolved colors feed animateColorAsState, and the animated values are
 * packed into Material Colors and then InstantColors, which also carries extra slots such as
 * success, toolbar and grey text. Those colors also tint the InstantTypography styles. Both are
 * published through LocalColors and LocalTypography before MaterialTheme is entered, so content
 * can read either the custom locals or MaterialTheme.
 */
package com.calberio.design.compose.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.android.material.composethemeadapter.createMdcTheme
import com.calberio.design.compose.model.Theme
import com.calberio.design.compose.model.getDefaultTheme
import com.calberio.design.compose.model.getFontFamily
import com.calberio.design.compose.model.getShape
import com.calberio.design.compose.util.InstantColors
import com.calberio.design.compose.util.InstantTypography
import com.calberio.design.compose.util.LocalColors
import com.calberio.design.compose.util.LocalTypography
import com.calberio.design.compose.util.onColor
import com.calberio.design.compose.util.variantColor

@Composable
fun InstantTheme(
    theme: Theme = getDefaultTheme(),
    customFont: FontFamily? = null,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // The adapter's colors, typography and shapes may each be null, and every later use falls back
    // to values built from theme when one is.
    val (materialColors, materialTypography, materialShapes) =
        createMdcTheme(context = LocalContext.current, layoutDirection = LocalLayoutDirection.current)

    // Theme colors are resolved in their light or dark variant, following darkTheme
    val primary = theme.primaryColor.get(darkTheme)
    // darkTheme is passed here, so dark mode changes these resolved colors.
    val onPrimary = theme.onPrimaryColor.get(darkTheme)
    val secondary = theme.secondaryColor.get(darkTheme)
    val toolbar = theme.toolbarColor.get(darkTheme)
    val success = theme.successColor.get(darkTheme)
    val surface = theme.surfaceColor.get(darkTheme)
    val greySurface = theme.greySurfaceColor.get(darkTheme)
    val lightGreySurface = theme.lightGreySurfaceColor.get(darkTheme)
    val background = theme.backgroundColor.get(darkTheme)

    // Each animated state holds its previous value across recompositions, so toggling darkTheme or
    // swapping theme fades each color to its new target instead of jumping. Reading .value below
    // makes this composable recompose on every frame of the animation.
    val animatedPrimary = animateColorAsState(primary)
    // Variant and on-colors are derived from the resolved color before animating, so they animate
    // alongside their base color rather than being derived from an intermediate animated value.
    val animatedPrimaryVariant = animateColorAsState(primary.variantColor())
    val animatedOnPrimary = animateColorAsState(onPrimary)
    val animatedSecondary = animateColorAsState(secondary)
    val animatedSecondaryVariant = animateColorAsState(secondary.variantColor())
    val animatedOnSecondary = animateColorAsState(secondary.onColor())
    val animatedToolbar = animateColorAsState(toolbar)
    val animatedOnToolbar = animateColorAsState(toolbar.onColor())
    val animatedSuccess = animateColorAsState(success)
    val animatedOnSuccess = animateColorAsState(success.onColor())
    val animatedSurface = animateColorAsState(surface)
    val animatedOnSurface = animateColorAsState(surface.onColor())
    val animatedGreySurface = animateColorAsState(greySurface)
    val animatedLightGreySurface = animateColorAsState(lightGreySurface)
    val animatedBackground = animateColorAsState(background)
    val animatedOnBackground = animateColorAsState(background.onColor())

    // Corner sizes from the theme become Dp and animate too, so changing a small corner size from
    // 4 to 8 moves through 4.dp to 8.dp over several frames. They only reach the UI when the
    // adapter gives no shapes.
    val smallShapeCornerSize = animateDpAsState(theme.smallShapeCornerSize.dp)
    val mediumShapeCornerSize = animateDpAsState(theme.mediumShapeCornerSize.dp)
    val largeShapeCornerSize = animateDpAsState(theme.largeShapeCornerSize.dp)

    // The error color is fixed and does not follow darkTheme; onError is paired with it as white
    // below.
    val error = Color(0xFFB00020)
    // These grey text colors are constant targets and are read back as colors.darkGreyText and
    // colors.lightGreyText when building the text styles.
    val animatedDarkGreyText = animateColorAsState(Color(0xFF333333))
    val animatedLightGreyText = animateColorAsState(Color(0xFF707070))

    // isLight follows darkTheme, matching the resolved colors above.
    val defaultColors = Colors(
        primary = animatedPrimary.value,
        primaryVariant = animatedPrimaryVariant.value,
        secondary = animatedSecondary.value,
        secondaryVariant = animatedSecondaryVariant.value,
        background = animatedBackground.value,
        surface = animatedSurface.value,
        error = error,
        onPrimary = animatedOnPrimary.value,
        onSecondary = animatedOnSecondary.value,
        onBackground = animatedOnBackground.value,
        onSurface = animatedOnSurface.value,
        onError = Color.White,
        isLight = !darkTheme
    )

    // When adapter colors exist, only background, onSecondary and onBackground are taken from the
    // Theme model; primary, secondary, surface and isLight keep the adapter's values. Without
    // adapter colors the fully theme-driven defaultColors is used.
    val colors = InstantColors(
        materialColors?.copy(
            background = defaultColors.background,
            onSecondary = defaultColors.onSecondary,
            onBackground = defaultColors.onBackground
        ) ?: defaultColors,
        animatedSuccess.value,
        animatedOnSuccess.value,
        animatedGreySurface.value,
        animatedLightGreySurface.value,
        animatedToolbar.value,
        animatedOnToolbar.value,
        animatedDarkGreyText.value,
        animatedLightGreyText.value
    )

    // Material text slots start from a default Typography; the three extra styles take their color
    // from the animated grey text colors, so they follow the same color transitions.
    val typography = InstantTypography(
        Typography(),
        TextStyle(
            color = colors.darkGreyText,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = .1.sp
        ),
        TextStyle(
            color = colors.lightGreyText,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        ),
        TextStyle(
            color = colors.lightGreyText,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontStyle = FontStyle.Italic
        )
    )

    // The locals are provided outside MaterialTheme so that code inside content can read
    // InstantColors and InstantTypography as well as the standard MaterialTheme values.
    CompositionLocalProvider(
        LocalColors provides colors,
        LocalTypography provides typography
    ) {
        // An explicit customFont wins over the font family named by the theme model.
        val defaultFamily = customFont ?: theme.fontFamily.getFontFamily()

        // With adapter typography, each of its thirteen styles keeps its size and weight and only
        // swaps in the chosen font family. Without it, a default Typography is built around that
        // family. Shapes come from the adapter when present, otherwise from the theme's corner
        // family at the animated sizes.
        MaterialTheme(
            colors = colors.material,
            typography = materialTypography?.copy(
                h1 = materialTypography.h1.copy(fontFamily = defaultFamily),
                h2 = materialTypography.h2.copy(fontFamily = defaultFamily),
                h3 = materialTypography.h3.copy(fontFamily = defaultFamily),
                h4 = materialTypography.h4.copy(fontFamily = defaultFamily),
                h5 = materialTypography.h5.copy(fontFamily = defaultFamily),
                h6 = materialTypography.h6.copy(fontFamily = defaultFamily),
                subtitle1 = materialTypography.subtitle1.copy(fontFamily = defaultFamily),
                subtitle2 = materialTypography.subtitle2.copy(fontFamily = defaultFamily),
                body1 = materialTypography.body1.copy(fontFamily = defaultFamily),
                body2 = materialTypography.body2.copy(fontFamily = defaultFamily),
                button = materialTypography.button.copy(fontFamily = defaultFamily),
                caption = materialTypography.caption.copy(fontFamily = defaultFamily),
                overline = materialTypography.overline.copy(fontFamily = defaultFamily)
            ) ?: Typography(defaultFontFamily = defaultFamily),
            shapes = materialShapes ?: Shapes(
                small = theme.shapeCornerFamily.getShape(smallShapeCornerSize.value),
                medium = theme.shapeCornerFamily.getShape(mediumShapeCornerSize.value),
                large = theme.shapeCornerFamily.getShape(largeShapeCornerSize.value)
            ),
            content = content
        )
    }
}
