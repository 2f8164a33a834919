/*
 * Renders a favourite line's card from two flows: disruptionsFlow feeds the disruption card, and
 * showErrorState, while true, replaces that card with an error text. Both flows are collected as
 * Compose state, so each new value recomposes the card. Clicks go to four replaceable listeners
 * that default to no-ops, so a widget whose setters were never called still renders and ignores
 * clicks. showSubMenu is a MutableState held outside the widget: setting it to true shows the
 * confirmation dialog, and the dialog sets it back to false.
 */
package com.calberio.feature.schedules.domain

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.calberio.core.R as CoreR
import com.calberio.design.compose.transport.ui.ModeAndLine
import com.calberio.feature.schedules.common.components.DisruptionCard
import com.calberio.feature.schedules.common.components.FavoriteUnsubscribeConfirmationDialog
import com.calberio.feature.schedules.common.data.Line
import com.calberio.ktulu.schedules.model.Disruption
import com.calberio.ktulu.schedules.model.DisruptionRecap
import com.calberio.model.core.data.transport.toLegacy
import com.calberio.model.feature.homearoundme.WidgetItem
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.flow.Flow

/**
 * Home widget of one favourite line: its badge and name, a card with its current disruptions, a
 * menu button, and the unsubscribe confirmation while showSubMenu is set. The callbacks are set
 * after construction, by the use case that builds the widget.
 */
class FavoriteLineWidget(
    val line: Line,
    private val disruptionsFlow: Flow<Result<List<Disruption>>>,
    elementIdInParentCollection: String,
    private val showSubMenu: MutableState<Boolean>,
    private val showErrorState: Flow<Boolean>,
) : WidgetItem(key = elementIdInParentCollection) {

    /**
     * Each listener is read when its click happens, not when the item is composed, so a setter
     * called after the first composition still takes effect on the next click.
     */
    private var onLineClicked: (NavigationFragment) -> Unit = {}
    private var onAddFavoriteMenuClicked: (NavigationFragment) -> Unit = {}
    /**
     * hasDisruptions tells the listener whether the card held at least one disruption at click
     * time.
     */
    private var onSeeMoreDisruptionsClicked: (lineId: String, fragment: NavigationFragment, hasDisruptions: Boolean) -> Unit =
        { _, _, _ -> }
    private var onUnsubscribeConfirmed: (NavigationFragment) -> Unit = {}

    /**
     * Replaces the previous listener; only the last one set is ever called.
     */
    fun setOnLineClicked(listener: (NavigationFragment) -> Unit) {
        onLineClicked = listener
    }

    fun setOnAddFavoriteMenuClicked(listener: (NavigationFragment) -> Unit) {
        onAddFavoriteMenuClicked = listener
    }

    fun setOnSeeMoreDisruptionsClicked(listener: (lineId: String, fragment: NavigationFragment, hasDisruptions: Boolean) -> Unit) {
        onSeeMoreDisruptionsClicked = listener
    }

    fun setOnUnsubscribeConfirmed(listener: (NavigationFragment) -> Unit) {
        onUnsubscribeConfirmed = listener
    }

    /**
     * collectAsState keeps collecting both flows while the item stays in composition.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun ComposableItem(paddingValues: PaddingValues, navigationFragment: NavigationFragment) {
        // null until the first fetch answers: the disruption card shows its loading state meanwhile.
        val disruptions = disruptionsFlow.collectAsState(initial = null).value
        // Starts false, so the disruption card, not the error text, shows until the error flow
        // says otherwise.
        val hasError = showErrorState.collectAsState(initial = false).value
        // A null value and a failed Result both give an empty list, e.g. Result.failure(e) yields
        // current = [] with loading false, so a failure shows an empty card rather than a spinner.
        val current = disruptions?.getOrNull().orEmpty()

        // A click anywhere on the card outside the menu button opens the line through
        // onLineClicked.
        Card(
            onClick = { onLineClicked(navigationFragment) },
            modifier = Modifier.padding(paddingValues),
        ) {
            Column(verticalArrangement = Arrangement.Top) {
                Row(
                    modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    ModeAndLine(
                        mode = line.mode.toLegacy(),
                        color = Color(line.color),
                        number = line.number,
                        iconName = line.iconName,
                        commercialMode = line.commercialMode,
                    )
                    // weight(1f) gives the name the width left by the badge, so the menu button
                    // stays at the row's end; a long name wraps to two lines, then ends with an
                    // ellipsis.
                    Text(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 12.dp),
                        text = line.name,
                        style = MaterialTheme.typography.subtitle1,
                        fontWeight = FontWeight.Medium,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                    // The menu button only forwards the click to onAddFavoriteMenuClicked; this
                    // class never sets showSubMenu to true.
                    IconButton(onClick = { onAddFavoriteMenuClicked(navigationFragment) }) {
                        Icon(imageVector = Icons.Rounded.MoreVert, contentDescription = null)
                    }
                }
                // The error flag wins over the data: while it is true, even disruptions that did
                // load stay hidden.
                if (hasError) {
                    Text(
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                        text = stringResource(CoreR.string.error),
                        style = MaterialTheme.typography.body2,
                    )
                } else {
                    // Each disruption becomes a cause-to-effect pair in a V4 recap; loading is
                    // true only before the first value arrives.
                    DisruptionCard(
                        disruptions = DisruptionRecap.V4(current.map { it.cause to it.effect }),
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                        onCardClicked = { onSeeMoreDisruptionsClicked(line.id, navigationFragment, current.isNotEmpty()) },
                        loading = disruptions == null,
                    )
                }
            }
        }

        // Set from the widget's menu; either answer closes the dialog.
        if (showSubMenu.value) {
            FavoriteUnsubscribeConfirmationDialog { confirmed ->
                showSubMenu.value = false
                // Only a confirmed answer reaches the unsubscribe listener, with the fragment this
                // item was composed with.
                if (confirmed) onUnsubscribeConfirmed(navigationFragment)
            }
        }
    }
}
