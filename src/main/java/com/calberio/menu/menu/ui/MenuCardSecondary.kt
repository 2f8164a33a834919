/*
 * Draws a full-width, 56dp-high, light grey clickable row that shows either a looping inline
 * loading animation or a bold label with an optional tinted icon and smaller subtext.
 * MenuCardSecondary is the public entry point: it owns the background, height and click handling,
 * then picks LoadingCard or LoadedCard from its loading flag. Both private cards fill the row's
 * height and start 20dp in from its left edge.
 */
package com.calberio.menu.menu.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.calberio.design.R
import com.calberio.design.compose.util.getInstantColors

/**
 * icon is a drawable resource id that is passed to painterResource; text is always shown, and
 * subText only when it is non-null.
 */
@Composable
private fun LoadedCard(
    text: String,
    subText: String?,
    icon: Int? = null,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .padding(start = 20.dp)
            .fillMaxHeight(),
        verticalAlignment = Alignment.CenterVertically
    ) {

        if (icon != null) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier
                    .requiredWidth(24.dp)
                    .align(Alignment.CenterVertically),
                colorFilter = ColorFilter.tint(MaterialTheme.colors.primary)
            )
        } else {
            // With no icon, a 48dp square spacer keeps the label from starting flush at the 20dp
            // inset.
            Spacer(modifier = Modifier.size(48.dp))
        }

        // weight(1F) gives the column all the width left after the icon or spacer, so long text
        // wraps inside the row rather than pushing past it.
        Column(
            modifier = Modifier
                .weight(1F)
                .padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = text,
                color = MaterialTheme.colors.onSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            // A null subText leaves a single title line, which the parent Row still centres
            // vertically in the 56dp height.
            if (subText != null) {
                Text(
                    text = subText,
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 12.sp
                )
            }
        }
    }
}

@Composable
private fun LoadingCard(modifier: Modifier = Modifier) {
    // The composition loads asynchronously and is null until it is ready, so nothing is drawn
    // during the first frames.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.anim_loader_inline_with_pill))

    Row(
        modifier = modifier
            .padding(start = 20.dp)
            .fillMaxHeight(),
        horizontalArrangement = Arrangement.Start
    ) {
        // IterateForever keeps the animation looping for as long as loading stays true; the height
        // is fixed at 12dp.
        LottieAnimation(
            modifier = Modifier
                .height(12.dp)
                .align(Alignment.CenterVertically),
            composition = composition,
            iterations = LottieConstants.IterateForever,
            alignment = Alignment.CenterStart
        )
    }
}

@Composable
fun MenuCardSecondary(
    text: String,
    subText: String?,
    icon: Int?,
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    onClick: () -> Unit = {},
) {
    // remember keeps one interaction source across recompositions, so ripple state is not lost
    // when loading toggles.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = modifier
            .height(56.dp)
            .fillMaxWidth()
            .background(color = MaterialTheme.getInstantColors().lightGreySurface)
            .clickable(interactionSource = interactionSource,
                indication = ripple(color = MaterialTheme.colors.onSurface),
                onClick = onClick),
        horizontalArrangement = Arrangement.Start
    ) {
        if (loading) {
            LoadingCard(Modifier.align(Alignment.CenterVertically))
        } else {
            LoadedCard(text, subText, icon)
        }
    }
}
