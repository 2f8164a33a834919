/*
 * Draws a transit line badge in Compose: a generated shape holding the line number as text, or a
 * remote icon loaded through Coil that falls back to a locally drawn bitmap when loading fails.
 * The small flag picks size, font and padding for both paths. Both paths add the disruption
 * modifier, which draws a 16dp disruption icon centred on the badge's bottom-right corner and sets
 * an accessibility state description. With keepConstantParentSize, that modifier also pads the end
 * and bottom so the overlay stays inside the element's bounds.
 */
package com.calberio.design.compose.transport.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.minus
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.calberio.core.data.view.DisruptionCategory
import com.calberio.core.data.view.DisruptionCriticity
import com.calberio.core.data.view.DisruptionHelper
import com.calberio.core.util.BucketHelper
import com.calberio.core.util.LineIconLoader
import com.calberio.design.R as DesignR
import com.calberio.design.compose.transport.R
import com.calberio.design.compose.util.onColor
import com.`is`.android.sharedextensions.dp2px

@Composable
fun Line(
    color: Color,
    number: String,
    iconName: String?,
    modifier: Modifier = Modifier,
    textColor: Color = color.onColor(),
    disruptionCategory: DisruptionCategory? = null,
    disruptionCriticity: DisruptionCriticity? = null,
    small: Boolean = false,
    shape: Shape = CircleShape,
    keepConstantParentSize: Boolean = true,
) {
    val modeHeight = dimensionResource(DesignR.dimen.mode_height)
    // Small gives a 14dp height, 10sp font and 1dp text padding; otherwise the design mode height
    // is used with 14sp and 4dp.
    val (height: Dp, font: TextUnit, padding: Dp) = remember(small) {
        if (small) {
            Triple(14.dp, 10.sp, 1.dp)
        } else {
            Triple(modeHeight, 14.sp, 4.dp)
        }
    }
    // Alpha is forced to 1 so a translucent colour still yields an opaque badge and fallback
    // bitmap.
    val pureColor = remember(color) { color.copy(alpha = 1f) }
    // The first format argument is left empty, so only the line number fills the string.
    val contentDescription = stringResource(R.string.mode_and_line_accessibility, "", number)

    // With no icon name the badge is built locally; otherwise the icon is fetched by name.
    if (iconName == null) {
        GeneratedLineIcon(
            color = pureColor,
            textColor = textColor,
            number = number,
            size = height,
            font = font,
            padding = padding,
            modifier = modifier
                .disruption(disruptionCategory, disruptionCriticity, keepConstantParentSize)
                .semantics(mergeDescendants = false) { this.contentDescription = contentDescription },
            shape = shape,
        )
    } else {
        val context = LocalContext.current
        val density = LocalDensity.current

        // The fallback bitmap uses the colour's own onColor rather than textColor, and is rebuilt
        // only when the colour or number changes.
        val placeholderBitmap = remember(pureColor, number) {
            LineIconLoader.getInstance().getLineCustomDrawable(
                context,
                pureColor.toArgb(),
                pureColor.onColor().toArgb(),
                number
            )
        }
        // The request is rebuilt when the fallback bitmap, icon name or height changes; context
        // and density are not keys.
        val imageRequest = remember(placeholderBitmap, iconName, height) {
            ImageRequest.Builder(context).apply {
                // Both caches are keyed by the icon name alone, so every badge with that name
                // shares one cache entry.
                diskCacheKey(iconName)
                memoryCacheKey(iconName)
                diskCachePolicy(CachePolicy.ENABLED)
                memoryCachePolicy(CachePolicy.ENABLED)
                data(BucketHelper.getLineIconUrl(iconName))
                // Example: 14dp at density 2.0 gives 28px, which size() uses for both width and
                // height of the decode.
                val heightPx = with(density) { height.toPx().toInt() }
                size(heightPx)
                // The fallback bitmap is shown only when loading fails; nothing is set for the
                // loading state.
                error(placeholderBitmap)
            }.build()
        }

        // FillHeight scales the icon to the fixed height, and the minimum width keeps it at least
        // square.
        AsyncImage(
            model = imageRequest,
            contentDescription = contentDescription,
            modifier = modifier
                .height(height)
                .defaultMinSize(minWidth = height)
                .disruption(disruptionCategory, disruptionCriticity, keepConstantParentSize),
            contentScale = ContentScale.FillHeight,
        )
    }
}

/**
 * The background is applied before the height, so the shape covers the whole box. A minimum width
 * equal to the height makes short numbers a circle with CircleShape, while longer ones widen into
 * a pill.
 */
@Composable
private fun GeneratedLineIcon(
    color: Color,
    textColor: Color,
    number: String,
    size: Dp,
    font: TextUnit,
    padding: Dp,
    modifier: Modifier,
    shape: Shape,
) = Box(
    modifier = modifier
        .background(color = color, shape = shape)
        .height(size)
        .defaultMinSize(minWidth = size),
    contentAlignment = Alignment.Center,
) {
    // Long numbers stay on one line and are ellipsised rather than wrapped.
    Text(
        modifier = Modifier
            .padding(padding)
            .defaultMinSize(minWidth = size),
        text = number,
        color = textColor,
        fontSize = font,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

// region Disruption
fun Modifier.disruption(
    disruptionCategory: DisruptionCategory?,
    disruptionCriticity: DisruptionCriticity?,
    keepConstantParentSize: Boolean,
): Modifier = composed {
    // The bitmap is null when no drawable matches the category and criticity, and the modifier is
    // then returned unchanged.
    val bitmap = disruptionBitmap(disruptionCategory, disruptionCriticity)
    if (bitmap != null) {
        // Example: a 16dp icon at density 3 is 48px, so the offset is (24, 24).
        val minusOffset = IntOffset(bitmap.width / 2, bitmap.height / 2)
        val density = LocalDensity.current
        // The end and bottom padding equal the other half of the bitmap, 24px in the example,
        // which reserves room for the part of the icon that sticks out past the corner.
        val maybePaddedModifier = remember(bitmap, keepConstantParentSize) {
            if (keepConstantParentSize) {
                Modifier.padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = with(density) { (bitmap.width - minusOffset.x).toDp() },
                    bottom = with(density) { (bitmap.height - minusOffset.y).toDp() },
                )
            } else {
                Modifier
            }
        }

        this
            .then(maybePaddedModifier)
            .then(
                Modifier.drawWithCache {
                    // The overlay is drawn after the content so it sits on top. center + center is
                    // the bottom-right corner, and subtracting half the bitmap centres it there.
                    onDrawWithContent {
                        drawContent()
                        // Draw disruption icon on top
                        drawImage(
                            image = bitmap,
                            topLeft = (center + center) - minusOffset,
                        )
                    }
                }
            )
    } else {
        this
    }
}.composed {
    // A description is produced only when both the category and the criticity are known.
    val description = if (disruptionCategory != null && disruptionCriticity != null) {
        rememberDisruptionDescription(disruptionCategory, disruptionCriticity)
    } else null
    // The semantics node is always added, but stateDescription is set only when a description
    // exists.
    semantics(mergeDescendants = false) {
        description?.let {
            stateDescription = it
        }
    }
}

@Composable
private fun disruptionBitmap(disruptionCategory: DisruptionCategory?, disruptionCriticity: DisruptionCriticity?): ImageBitmap? {
    val context = LocalContext.current

    // The drawable is rasterised once per category and criticity pair, at 16dp square in pixels.
    val bitmap = remember(disruptionCategory, disruptionCriticity) {
        DisruptionHelper.getDrawableResNullable(disruptionCategory, disruptionCriticity)
            ?.let { ContextCompat.getDrawable(context, it.toInt()) }
            ?.toBitmap(context.dp2px(16), context.dp2px(16))
            ?.asImageBitmap()
    }

    return bitmap
}
// endregion
