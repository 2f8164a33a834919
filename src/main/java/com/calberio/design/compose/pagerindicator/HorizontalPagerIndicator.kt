/*
 * Draws one inactive dot per page in a row and lays a single active indicator over that row in the
 * same Box. Its x position comes from the pager's current page plus its offset fraction, so it
 * sits on a dot when the pager is settled and between two dots mid-swipe.
 */
package com.calberio.design.compose.pagerindicator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * One dot per page of the pager, in a row; the active indicator (which may be wider than the dots)
 * slides over them as the pager is swiped.
 */
@Composable
fun HorizontalPagerIndicator(
    pagerState: PagerState,
    pageCount: Int,
    modifier: Modifier = Modifier,
    activeColor: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    inactiveColor: Color = activeColor.copy(ContentAlpha.disabled),
    indicatorWidth: Dp = 8.dp,
    activeIndicatorWidth: Dp = indicatorWidth,
    indicatorHeight: Dp = indicatorWidth,
    spacing: Dp = indicatorWidth,
    indicatorShape: Shape = CircleShape,
) {
    // Remembered per pagerState, with getters that read the state on each access, so the offset
    // block sees the live page rather than a value captured at composition.
    val bridge = remember(pagerState) {
        object : PagerStateBridge {
            override val currentPage: Int get() = pagerState.currentPage
            override val currentPageOffset: Float get() = pagerState.currentPageOffsetFraction
        }
    }
    Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With a pageCount of zero no dots are drawn, and the clamp below holds the position
            // at 0.
            repeat(pageCount) {
                Box(
                    Modifier
                        .size(width = indicatorWidth, height = indicatorHeight)
                        .background(color = inactiveColor, shape = indicatorShape)
                )
            }
        }
        Box(
            Modifier
                .offset {
                    // Read while placing, so a swipe moves the indicator without recomposing.
                    val position = (bridge.currentPage + bridge.currentPageOffset)
                        .coerceIn(0f, (pageCount - 1).coerceAtLeast(0).toFloat())
                    // One page is one dot width plus one gap, in whole pixels: with 8dp dots and
                    // 8dp spacing at density 2, step is 32px, so position 1.5 gives x = 48.
                    val step = indicatorWidth.roundToPx() + spacing.roundToPx()
                    // Negative when the active indicator is wider, shifting it left by half the
                    // extra: a 16dp active width at density 2 gives (16 - 32) / 2 = -8px, keeping
                    // it centred on its dot.
                    val centering = (indicatorWidth.roundToPx() - activeIndicatorWidth.roundToPx()) / 2
                    IntOffset(x = (step * position).roundToInt() + centering, y = 0)
                }
                .size(width = activeIndicatorWidth, height = indicatorHeight)
                .background(color = activeColor, shape = indicatorShape)
        )
    }
}
