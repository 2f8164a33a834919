/*
 * Shows the disruptions for a line as a screen pushed down by a caller-supplied offset, with a
 * loading bar, a view selector and an animated list of entries. Everything shown comes from
 * DisruptionLineDetailState, and every user action goes back out through the callbacks. Entry
 * picks the composable for each entry subtype. The offset is read twice: once to place the whole
 * Box and once to size a trailing spacer at the end of the list.
 */
package com.calberio.feature.schedules.disruptions.detail.line

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.calberio.feature.schedules.disruptions.components.DisruptionViewSelector
import com.calberio.feature.schedules.disruptions.data.CurrentBoardView
import com.calberio.feature.schedules.disruptions.detail.components.V4Disruption
import com.calberio.feature.schedules.disruptions.detail.line.DisruptionLineDetailState.DisruptionEntry
import com.calberio.feature.schedules.disruptions.detail.line.DisruptionLineDetailState.DisruptionEntry.Header
import com.calberio.feature.schedules.disruptions.detail.line.DisruptionLineDetailState.DisruptionEntry.None
import com.calberio.feature.schedules.disruptions.detail.line.DisruptionLineDetailState.DisruptionEntry.Single
import com.calberio.ktulu.schedules.model.LineWithDirection

/**
 * The offset uses the lambda form, so offsetProvider is read at placement time rather than during
 * composition. For example, 40.dp at density 2.0 becomes 80 px, and any fractional pixels are
 * dropped by toInt.
 */
@Composable
internal fun DisruptionLineDetailScreen(
    state: DisruptionLineDetailState,
    neededLines: List<LineWithDirection>,
    offsetProvider: () -> Dp,
    onLineClicked: (LineWithDirection) -> Unit,
    onLinkClicked: (String) -> Unit,
    onViewChanged: (CurrentBoardView) -> Unit,
    onPatternExpanded: () -> Unit,
    modifier: Modifier = Modifier,
) = Box(
    modifier = modifier.offset { IntOffset(0, offsetProvider().toPx().toInt()) },
) {

    // The bar is shown only while state.loading is true. The Column below is a later child of the
    // same Box, so it draws over the bar wherever the two overlap.
    AnimatedVisibility(
        state.loading,
    ) {
        // A full-width 3dp bar pinned to the top of the Box.
        LinearProgressIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .height(3.dp)
                .align(Alignment.TopCenter),
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
        ) {
            // The selector gets the available views and the active one, and reports each change
            // through onViewChanged. The two colours are passed by position, so their order must
            // match the selector's parameter list.
            DisruptionViewSelector(
                state.views,
                state.activeState,
                onViewChanged,
                Modifier.shadow(8.dp),
                MaterialTheme.colors.surface,
                MaterialTheme.colors.primary,
            )
        }

        // AnimatedContent keys on state.disruptions, so a new list triggers the transition; the
        // lambda reads its own parameter, so the outgoing content during the animation keeps
        // showing the old list.
        AnimatedContent(state.disruptions, label = "disruption current/to come") { disruptions ->

            LazyColumn(
                Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(16.dp),
            ) {

                // Entries have no key, so they are identified by their position. Each entry is
                // followed by a 16dp gap, on top of the 16dp content padding around the list.
                items(disruptions) { entry ->
                    Entry(entry, neededLines, onLinkClicked, onLineClicked, onPatternExpanded)
                    Spacer(Modifier.height(16.dp))
                }

                // This spacer has a fixed key, so it stays one stable item after the entries.
                item(key = "spacer") {
                    // The spacer's height equals the current offset. Because the Box is pushed
                    // down by that amount, a 40dp offset adds 40dp of room at the end, letting the
                    // last entry scroll clear.
                    Spacer(Modifier.height(offsetProvider()))
                }
            }
        }
    }
}

/**
 * A Single entry becomes a disruption card with an 8dp rounded shadow drawn before the surface
 * fill. A Header becomes plain text from its string resource. A None entry becomes an empty
 * elevated card with 8dp bottom padding. Any other subtype renders nothing.
 */
@Composable
internal fun Entry(
    entry: DisruptionEntry,
    neededLines: List<LineWithDirection>,
    onLinkClicked: (String) -> Unit,
    onLineClicked: (LineWithDirection) -> Unit,
    onPatternExpanded: () -> Unit,
) = when (entry) {

    is Single -> V4Disruption(
        entry.disruption,
        neededLines,
        onLinkClicked,
        onLineClicked,
        Modifier
            .shadow(7.dp, RoundedCornerShape(8.dp))
            .background(MaterialTheme.colors.surface, RoundedCornerShape(8.dp)),
        onPatternExpanded,
    )

    is Header -> Text(text = stringResource(entry.stringRes))

    is None -> Card(modifier = Modifier
        .fillMaxWidth()
        .padding(bottom = 8.dp),
        shape = RoundedCornerShape(8.dp),
        elevation = 7.dp) {
    }
    else -> {}
}
