/*
 * Draws one tappable menu row: an optional leading icon, a label that fills the remaining width,
 * an optional circular count badge and an optional trailing arrow. A remote image loaded through
 * Coil takes the place of the local drawable, and only the local drawable is tinted with the
 * theme's secondary color. The whole row is clickable with an unbounded ripple that calls onClick.
 */
package com.calberio.menu.menu.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.calberio.menu.R

/**
 * When both icon and iconOverrideUrl are null, no image is drawn and the label loses its start
 * gap. Any nonzero notificationCount, negative numbers included, is shown as badge text.
 */
@Composable
fun MenuCard(
    text: String,
    notificationCount: Int,
    @DrawableRes icon: Int?,
    modifier: Modifier = Modifier,
    fontWeight:FontWeight = FontWeight.Normal,
    showArrow: Boolean = false,
    iconOverrideUrl: String? = null,
    onClick: () -> Unit = {}
) {
    val theme = MaterialTheme
    // remember keeps the same interaction source across recompositions, so press and ripple state
    // survive a redraw.
    val interactionSource = remember { MutableInteractionSource() }
    // The caller's modifier comes first in the chain, so any padding it adds sits outside the
    // clickable area. The unbounded ripple can draw past the row's edges.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    bounded = false,
                    color = theme.colors.onSurface
                ),
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .align(Alignment.Center)
                .fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A remote icon takes precedence over the local drawable
            val imagePainter = when {
                // The URL is the request data, and CircleCropTransformation crops the loaded image
                // to a circle. The painter is non-null while loading, so the 24dp slot and the
                // label's gap are reserved before the image arrives.
                iconOverrideUrl != null -> {
                    rememberAsyncImagePainter(
                        ImageRequest.Builder(LocalContext.current)
                            .data(iconOverrideUrl)
                            .transformations(CircleCropTransformation())
                            .build()
                    )
                }
                icon != null -> painterResource(id = icon)
                else -> {
                    null
                }
            }
            // A null painter adds no image node and reserves no 24dp slot.
            if (imagePainter != null) {
                Image(
                    painter = imagePainter,
                    contentDescription = null,
                    modifier = Modifier
                        .requiredSize(24.dp)
                        .align(Alignment.CenterVertically),
                    contentScale = ContentScale.Fit,
                    colorFilter = if (iconOverrideUrl == null) {
                        ColorFilter.tint(theme.colors.secondary)
                    } else null
                )
            }

            // weight(1f) gives the label all width left over after the icon, badge and arrow,
            // which pushes those to the row's end. With an icon, 12dp on both sides separates it
            // from the 24dp image and from the badge.
            Text(
                text = text,
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        horizontal = if (imagePainter == null) 0.dp else 12.dp,
                        vertical = 0.dp
                    )
                    .align(Alignment.CenterVertically),
                fontSize = 16.sp,
                fontWeight = fontWeight
            )

            // The height is fixed at 17dp with a 17dp minimum width, so one digit sits in a
            // circle, while "120" widens the box and CircleShape gives a pill. The 8dp end padding
            // comes before the background so the gap stays uncolored, and the 4dp inner padding
            // comes after it so digits keep off the edge.
            if (notificationCount != 0) {
                Text(
                    text = notificationCount.toString(),
                    Modifier
                        .padding(end = 8.dp)
                        .height(17.dp)
                        .defaultMinSize(minWidth = 17.dp)
                        .background(
                            color = theme.colors.primary,
                            shape = CircleShape
                        )
                        .padding(horizontal = 4.dp)
                        .align(Alignment.CenterVertically),
                    color = Color.White,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                )
            }

            // The arrow is a fixed 12 by 12 dp and is drawn without a tint.
            if (showArrow) {
                Image(
                    painter = painterResource(id = R.drawable.ic_menu_item_arrow),
                    contentDescription = null,
                    modifier = Modifier
                        .requiredHeight(12.dp)
                        .requiredWidth(12.dp)
                        .align(Alignment.CenterVertically)
                )
            }
        }
    }
}
