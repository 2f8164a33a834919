/*
 * Provides a Material button that can show a looping Lottie loader beside or instead of its
 * content. DefaultLoader and LoaderWithPill draw nothing unless loading is true. LoadableButton
 * passes its own loading flag to the default loader, refuses clicks while loading, and animates a
 * gap between the loader and the content.
 */
package com.calberio.design.compose.common

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.calberio.design.R

/**
 * Emits nothing when loading is false, so it takes no space in the button's row.
 */
@Composable
fun DefaultLoader(loading: Boolean, modifier: Modifier = Modifier) {
    if (loading) {
        // Loops the animation indefinitely while loading
        ISLottieAnimation(compositionRes = R.raw.anim_loader_inline, modifier = modifier, iterations = Int.MAX_VALUE)
    }
}

@Composable
fun LoaderWithPill(loading: Boolean, modifier: Modifier = Modifier) {
    if (loading) {
        // Loops the animation indefinitely while loading
        ISLottieAnimation(compositionRes = R.raw.anim_loader_inline_with_pill, modifier = modifier, iterations = Int.MAX_VALUE)
    }
}

@Composable
fun LoadableButton(
    loading: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    showContentOnLoad: Boolean = true,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = ButtonDefaults.elevation(),
    shape: Shape = MaterialTheme.shapes.small,
    border: BorderStroke? = null,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    loader: @Composable RowScope.() -> Unit = { DefaultLoader(loading, Modifier.aspectRatio(1f)) },
    content: @Composable RowScope.() -> Unit
) {
    // The gap animates to 24.dp only when the loader and the content are shown together. When
    // showContentOnLoad is false, the loader stands alone and the gap goes back to 0.dp.
    val animation by animateDpAsState(if (loading && showContentOnLoad) 24.dp else 0.dp)
    Button(
        onClick = onClick,
        modifier = modifier.height(IntrinsicSize.Min),
        enabled = enabled && !loading,
        interactionSource = interactionSource,
        elevation = elevation,
        shape = shape,
        border = border,
        colors = colors,
        contentPadding = contentPadding
    ) {
        // When not loading, the default loader draws nothing, so only the 0.dp spacer and the
        // content remain.
        loader()
        Spacer(modifier = Modifier.width(animation))
        // This is the same as !loading || showContentOnLoad. For example, loading=true with
        // showContentOnLoad=false hides the content and leaves only the loader.
        if ((showContentOnLoad && loading) || !loading) {
            content()
        }
    }
}
