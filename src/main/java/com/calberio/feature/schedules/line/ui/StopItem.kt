/*
 * Draws one stop of a transit line as a vertical timeline row: a colored segment above a dot, a
 * segment below it, and a stop card to the right. ConstraintLayout chains them, so the upper
 * segment's animated height sets where the dot sits, the lower segment stretches from the dot to
 * the row's bottom, and the card fills the width right of the lines. The stop's position (-1, 0,
 * 1) picks dot size, margins and whether segments appear. An override icon replaces the plain dot
 * with an image built from the line color.
 */
package com.calberio.feature.schedules.line.ui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.calberio.design.compose.util.stringResource
import com.calberio.feature.schedules.common.data.Line
import com.calberio.feature.schedules.components.StopItemCard
import com.calberio.model.core.data.type.StringResource

@Composable
fun StopItem(
    modifier: Modifier = Modifier,
    lineColor: () -> Int,
    stop: () -> Line.Stop,
    itemPosition: () -> Int = { 0 }, // -1 for first, 1 for last, 0 for medium
    isExpanded: () -> Boolean,
    overrideIcon: () -> Int? = { null },
    overrideIconDescription: () -> StringResource? = { null },
    overrideIconRotation: () -> Float? = { null },
    overrideIconSize: () -> Int? = { null },
    overrideIconShadow: () -> Int? = { null },
    onCardClicked: (Line.Stop?) -> Unit,
    onGoToSchedulesClicked: (Line.Stop) -> Unit
) {
    ConstraintLayout(modifier) {
        val (preLine, circle, postLine, card) = createRefs()

        // outer dot size to inner dot size; first and last stops get a bigger dot
        val dotCircleSize = if (itemPosition() in listOf(-1, 1)) {
            // A first or last stop gets a 22dp ring with a 17dp white center, leaving a 2.5dp
            // colored rim per side; middle stops get 12dp and 7dp.
            22.dp to 17.dp
        } else {
            12.dp to 7.dp
        }

        // Animated, so toggling expansion slides the dot between 24dp and 32dp down instead of
        // jumping; the first stop gets 0dp, so no segment is drawn above it.
        val dotPadding by animateDpAsState(
            label = "dot padding",
            targetValue = when {
                itemPosition() == -1 -> 0.dp // margin for hiding line on first item
                isExpanded() -> 32.dp
                else -> 24.dp
            }
        )

        Box(
            modifier = Modifier
                .background(Color(lineColor()))
                .width(3.dp)
                .height(dotPadding)
                .constrainAs(preLine) {
                    top.linkTo(parent.top)
                    // The 9.5dp margin plus half the 3dp width puts the segment's center at 11dp,
                    // matching a 22dp dot at margin 0 and a 12dp dot at margin 5dp.
                    start.linkTo(
                        anchor = parent.start,
                        margin = 9.5.dp,
                    )
                },
        )


        // Shared by the icon and the plain dot so both land in the same place; the first stop is
        // pushed 16dp below its zero-height upper segment.
        val circleConstraint: ConstrainScope.() -> Unit = {
            top.linkTo(
                preLine.bottom,
                margin = when (itemPosition()) {
                    -1 -> 16.dp
                    else -> 0.dp
                }
            )
            start.linkTo(
                anchor = parent.start,
                margin = when (itemPosition()) {
                    -1,
                    1 -> 0.dp
                    else -> 5.dp
                },
            )
        }

        overrideIcon()?.let {
            val context = LocalContext.current
            // Keyed only on the drawable, so a change of color, size or shadow alone reuses the
            // cached result; the size falls back to the outer dot size, e.g. 22 for an end stop.
            val remember = remember(it) {
                lineColoredBitmap(
                    drawable = it,
                    color = lineColor(),
                    context = context,
                    iconSize = overrideIconSize() ?: dotCircleSize.first.value.toInt(),
                    shadowDrawable = overrideIconShadow()
                )
            }
            // The high z-index draws the icon above both line segments.
            AsyncImage(
                remember,
                overrideIconDescription()?.let { description -> stringResource(description) },
                Modifier
                    .size(dotCircleSize.first)
                    .background(Color.Transparent)
                    .rotate(overrideIconRotation() ?: 0f)
                    .constrainAs(circle, circleConstraint)
                    .zIndex(10.0f)
            )
        } ?: Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .background(
                    color = Color(lineColor()),
                    shape = CircleShape
                )
                .size(dotCircleSize.first)
                .constrainAs(circle, circleConstraint)
        ) {
            // Centered by the outer box, this white disc turns the colored circle into a ring.
            Box(
                modifier = Modifier
                    .background(
                        color = Color.White,
                        shape = CircleShape
                    )
                    .size(dotCircleSize.second)
            )
        }


        Box(
            modifier = Modifier
                .background(Color(lineColor()))
                .width(3.dp)
                .constrainAs(postLine) {
                    // On the last stop the empty box wraps to no height, so nothing trails below
                    // the final dot; otherwise it stretches from the dot to the row's bottom.
                    height = if (itemPosition() == 1) Dimension.wrapContent else Dimension.fillToConstraints
                    start.linkTo(
                        anchor = parent.start,
                        margin = 9.5.dp,
                    )
                    linkTo(
                        top = circle.bottom,
                        bottom = parent.bottom
                    )
                },
        )

        // The card's height sets the row's height, which the lower segment then fills.
        StopItemCard(
            stop = stop,
            modifier = Modifier
                .constrainAs(card) {
                    // Width spans from 16dp past the lower segment to the parent's end; the zero
                    // bias anchors it to the start.
                    width = Dimension.fillToConstraints
                    top.linkTo(parent.top)
                    linkTo(
                        start = postLine.end,
                        end = parent.end,
                        startMargin = 16.dp,
                        bias = 0f
                    )
                },
            isExpanded = isExpanded,
            onCardClicked = onCardClicked,
            onGoToSchedulesClicked = onGoToSchedulesClicked,
        )

    }
}
