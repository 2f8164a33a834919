/*
 * Holds fixed content for the states of LineSearchScreen: a progress bar, a message for an empty
 * history, a message for no results, and two short labels about toggling loading and history. The
 * first three take an AnimatedVisibilityScope receiver, so they can be used as the content of
 * animated show and hide blocks. The two labels take a RowScope receiver, so they fit row-shaped
 * content.
 */
package com.calberio.feature.schedules.linesearch

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calberio.feature.schedules.R

/**
 * Static lambda holder used by [LineSearchScreen]. Each lambda captures
 * nothing and is therefore kept as a single shared instance (field `lambda-N`).
 */
@Suppress("UnusedReceiverParameter")
internal object ComposableSingletons_LineSearchScreenKt {
    /**
     * No progress value is given, so the bar runs in its indeterminate, looping form.
     */
    internal val lambda_1: @Composable AnimatedVisibilityScope.() -> Unit =
        @Composable { LinearProgressIndicator() }

    /**
     * fillMaxWidth together with TextAlign.Center centers the message across the screen, and the
     * 24dp padding keeps it off the edges.
     */
    internal val lambda_2: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
        Text(
            text = stringResource(id = R.string.schedules_line_search_no_history),
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            textAlign = TextAlign.Center,
        )
    }

    /**
     * Uses the same layout as the empty-history message, so the two empty states look the same.
     */
    internal val lambda_3: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
        Text(
            text = stringResource(id = R.string.schedules_line_search_no_results),
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            textAlign = TextAlign.Center,
        )
    }

    /**
     * This label is plain literal text, not a string resource, so it is not translated.
     */
    private val lambda_4: @Composable RowScope.() -> Unit =
        @Composable { Text("Toggle loading") }

    private val lambda_5: @Composable RowScope.() -> Unit =
        @Composable { Text("Toggle history") }
}
