/*
 * Draws the disruptions board's error banner. It is a full-width row with rounded corners and a
 * translucent error-coloured background, holding one generic error message, and it is written as
 * content for an AnimatedVisibility scope.
 */
package com.calberio.feature.schedules.disruptions.board

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.calberio.core.R

/**
 * Modifier order sets the geometry: the two paddings before background lie outside the coloured
 * box, so it is inset 16dp at the sides and 64dp (16 + 48) from the top. The final 16dp pads
 * inside it.
 */
internal val DisruptionsBoardErrorBanner: @Composable AnimatedVisibilityScope.() -> Unit =
    {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .padding(top = 48.dp)
                .background(MaterialTheme.colors.error.copy(0.4f), RoundedCornerShape(8.dp))
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The text is inset 8dp more, so it sits 24dp from the box's left and right edges.
            Text(text = stringResource(R.string.error_exception), modifier = Modifier.padding(horizontal = 8.dp))
        }
    }
