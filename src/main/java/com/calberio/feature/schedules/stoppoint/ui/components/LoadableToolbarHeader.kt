/*
 * Shows a stop's toolbar header once a stop is loaded and a centered progress spinner while the
 * stop is null, cross-fading between the two with two AnimatedVisibility blocks driven by opposite
 * results of the same null check. The last non-null stop is remembered, so the header still has a
 * stop to draw while it animates away after the stop turns null again. A separate shimmering
 * lambda, scoped to AnimatedVisibilityScope, offers a loading-state top bar.
 */
package com.calberio.feature.schedules.stoppoint.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.ui.Alignment
import com.calberio.feature.schedules.common.data.FilterableLine
import com.calberio.feature.schedules.common.data.StopPoint

/**
 * The toolbar header content in loading state, a shimmering placeholder
 */
val ToolbarHeaderLoadingTopContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(12.dp),
        horizontalArrangement = Arrangement.Start
    ) {
        // The inner row has no children; it takes 40% of the available width and is always drawn
        // as a shimmering placeholder.
        Row(
            modifier = Modifier
                .fillMaxWidth(0.4f)
                .placeholder(
                    visible = true,
                    highlight = PlaceholderHighlight.shimmer()
                ),
            horizontalArrangement = Arrangement.Start
        ) { }
    }
}

val ToolbarHeaderLoadingBottomContent: @Composable () -> Unit = {}

@Composable
internal fun LoadableToolbarHeader(
    stop: StopPoint?,
    lines: List<FilterableLine>,
    onAddToFavorite: (List<FilterableLine>, Boolean) -> Unit,
    onAccessibilityClicked: () -> Unit
) {
    // Remembered across recompositions and only ever written with a non-null stop, so it keeps the
    // most recent loaded stop; for example, when stop goes from A to null, it still holds A.
    val lastStop = remember { mutableStateOf(stop) }
    if (stop != null) lastStop.value = stop
    AnimatedVisibility(
        visible = stop != null,
        enter = fadeIn(),
    ) {
        // Keeps showing the last loaded stop while the exit animation runs.
        lastStop.value?.let {
            // Lines and both callbacks are passed through unchanged.
            ToolbarHeader(
                stop = it,
                lines = lines,
                addToFavorite = onAddToFavorite,
                onAccessibilityClicked = onAccessibilityClicked
            )
        }
    }

    // Both blocks are composed one after the other, so during a transition the fading header and
    // the fading spinner can be on screen together.
    AnimatedVisibility(
        visible = stop == null,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}
