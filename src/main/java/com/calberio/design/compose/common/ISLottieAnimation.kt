/*
 * Plays a Lottie animation from a raw resource while recolouring named layers to the current
 * Material theme colours. The theme's primary and secondary colours are converted to ARGB ints,
 * and a lighter primary variant is derived from them. Each colour is wrapped in a colour filter
 * bound to a layer key path. The three filters are merged into one dynamic-properties set, which
 * is passed with every playback option straight to LottieAnimation.
 */
package com.calberio.design.compose.common

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.core.graphics.ColorUtils
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty

@Composable
fun ISLottieAnimation(
    @RawRes compositionRes: Int,
    modifier: Modifier = Modifier,
    isPlaying: Boolean = true,
    restartOnPlay: Boolean = true,
    speed: Float = 1f,
    iterations: Int = 1,
    outlineMasksAndMattes: Boolean = false,
    applyOpacityToLayers: Boolean = false,
    enableMergePaths: Boolean = false,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
) {
    val spec = LottieCompositionSpec.RawRes(compositionRes)

    // Loading is asynchronous: composition stays null until the resource is parsed, and
    // LottieAnimation receives that null in the meantime.
    val composition by rememberLottieComposition(spec = spec)

    var primaryColor = MaterialTheme.colors.primary.toArgb()
    val secondaryColor = MaterialTheme.colors.secondary.toArgb()

    // This is derived from the primary colour before the guard below can darken it. Each channel
    // moves 40% toward white, so a channel of 0 becomes 102.
    var primaryColor10 = ColorUtils.blendARGB(primaryColor, Color.WHITE, 0.4f)

    // Guard against similar color and secondary
    if (primaryColor == secondaryColor) {
        // Only exact equality triggers this. Each channel keeps 80% of its value, so 200 becomes
        // 160, which keeps primary distinguishable from secondary.
        primaryColor = ColorUtils.blendARGB(primaryColor, Color.BLACK, 0.2f)
    }

    // The "**" segment matches at any depth. SRC_ATOP paints the colour only where the layer
    // already has pixels, so the layer's own alpha is kept.
    val primaryColorProperty = rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(
            primaryColor,
            PorterDuff.Mode.SRC_ATOP
        ),
        keyPath = arrayOf("**", "PrimaryColor", "Fond 1"),
    )

    val primaryColor10Property = rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(
            primaryColor10,
            PorterDuff.Mode.SRC_ATOP
        ),
        keyPath = arrayOf("**", "PrimaryColor10", "Fond 1"),
    )

    val secondaryColorProperty = rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(
            secondaryColor,
            PorterDuff.Mode.SRC_ATOP
        ),
        keyPath = arrayOf("**", "SecondaryColor", "Fond 1"),
    )

    // This groups the three filters so they apply together to this one animation.
    val dynamicProperties = rememberLottieDynamicProperties(
        primaryColorProperty,
        primaryColor10Property,
        secondaryColorProperty
    )

    LottieAnimation(
        composition = composition,
        modifier = modifier,
        isPlaying = isPlaying,
        restartOnPlay = restartOnPlay,
        speed = speed,
        iterations = iterations,
        outlineMasksAndMattes = outlineMasksAndMattes,
        applyOpacityToLayers = applyOpacityToLayers,
        enableMergePaths = enableMergePaths,
        dynamicProperties = dynamicProperties,
        alignment = alignment,
        contentScale = contentScale
    )
}
