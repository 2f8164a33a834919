package com.calberio.feature.schedules.stoppoint.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.calberio.feature.schedules.common.data.FilterableLine
import com.calberio.feature.schedules.common.data.StopPoint

/**
 * Shows the toolbar header once the stop point is loaded, and a centred spinner until then. The
 * two visibility conditions are complementary.
 */
@Composable
internal fun LoadableToolbarHeader(
    stop: StopPoint?,
    lines: List<FilterableLine>,
    onAddToFavorite: (List<FilterableLine>, Boolean) -> Unit,
    onAccessibilityClicked: () -> Unit
) {
    AnimatedVisibility(
        visible = stop != null,
        enter = fadeIn(),
    ) {
        // Only composed for display while the stop is non-null, which is why the non-null
        // assertion is used.
        ToolbarHeader(
            point = stop!!,
            lines = lines,
            onAddToFavorite = onAddToFavorite,
            onAccessibilityClicked = onAccessibilityClicked
        )
    }

    // Fades out as the stop arrives, so the spinner cross-fades with the fading-in header.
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
