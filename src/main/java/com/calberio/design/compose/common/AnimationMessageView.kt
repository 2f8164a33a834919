/*
 * Shows an animation above optional title, subtitle and bottom content in a horizontally centered,
 * padded column. The slot-based overload does the layout. The String overload wraps each non-null
 * text in a spacer and a full-width, left-aligned Text, then forwards to the slot overload, so a
 * null title or subtitle adds nothing to the column.
 */
package com.calberio.design.compose.common

import androidx.annotation.RawRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The slots are called in a fixed order: title, subtitle, bottomContent. With their empty
 * defaults, only the animation is drawn.
 */
@Composable
fun AnimationMessageView(
    @RawRes compositionRes: Int,
    modifier: Modifier = Modifier,
    animationModifier: Modifier = Modifier,
    title: @Composable () -> Unit = {},
    subtitle: @Composable () -> Unit = {},
    bottomContent: @Composable () -> Unit = {},
) {
    // The padding is chained after the caller's modifier, so it lies inside any size or background
    // the caller set.
    Column(
        modifier = modifier.padding(horizontal = 32.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The square 200 dp size is chained after animationModifier, so modifiers passed by the
        // caller wrap the animation from outside.
        ISLottieAnimation(compositionRes, animationModifier.aspectRatio(1f).size(200.dp))
        title()
        subtitle()
        bottomContent()
    }
}

@Composable
fun AnimationMessageView(
    @RawRes compositionRes: Int,
    modifier: Modifier = Modifier,
    animationModifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    bottomContent: @Composable () -> Unit = {},
) = AnimationMessageView(
    compositionRes = compositionRes,
    modifier = modifier,
    animationModifier = animationModifier,
    title = {
        title?.let {
            // The spacer is inside the let, so the 16 dp gap above the title appears only when a
            // title is given.
            Spacer(Modifier.height(16.dp))
            Text(
                text = it, modifier = Modifier.fillMaxWidth(),
                fontSize = 16.sp, fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Left
            )
        }
    },
    subtitle = {
        subtitle?.let {
            // The 8 dp gap appears only with a subtitle, which keeps the default text style,
            // unlike the 16 sp medium-weight title.
            Spacer(Modifier.height(8.dp))
            Text(text = it, modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Left)
        }
    },
    bottomContent = bottomContent
)
