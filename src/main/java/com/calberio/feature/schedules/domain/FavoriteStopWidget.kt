/*
 * A home-screen card that shows a favorite stop's title, a menu button, a thin loading strip and
 * then either a list of upcoming departure rows, an error text or nothing, driven by a Flow of
 * NextDeparture states. ComposableItem collects that flow into Compose state and seeds it with the
 * last state it saw, so re-entering composition does not fall back to the shimmer placeholder. The
 * owner assigns the click handlers after construction; they stay no-ops until then.
 */
package com.calberio.feature.schedules.domain

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.calberio.design.compose.util.stringResource
import com.calberio.feature.schedules.common.data.Line
import com.calberio.feature.schedules.common.data.Schedules
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.feature.homearoundme.WidgetItem
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Being a data class, equality and hashCode cover only the constructor properties (including the
 * flow instance); the callbacks and previousState are ignored. itemKey is forwarded as the
 * WidgetItem key.
 */
data class FavoriteStopWidget(
    private val id: String,
    val title: String,
    val nextDeparture: Flow<NextDeparture>,
    private val itemKey: String? = null,
    private val targetedLineIds: List<String> = emptyList(),
) : WidgetItem(key = itemKey) {

    /**
     * The card click launches this in the fragment's lifecycleScope, so a suspended call is
     * cancelled when that lifecycle is destroyed.
     */
    var onStopPointClicked: suspend (fragment: NavigationFragment) -> Unit = {}
    /**
     * Passed unchanged to every NextDepartureRowItem together with the row's item and the
     * fragment.
     */
    var onLineStopPointClicked: suspend (fragment: NavigationFragment, stopPointId: String, lineId: String) -> Unit =
        { _, _, _ -> }
    /**
     * Unlike the two suspend handlers, this one is called directly from the menu button's click,
     * with no coroutine launched.
     */
    var onAddFavoriteMenuClicked: (fragment: NavigationFragment) -> Unit = {}

    // Last collected state, used as the initial value on the next composition.
    private var previousState: NextDeparture = NextDeparture.Shimmer(true)

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun ComposableItem(paddingValues: PaddingValues, fragment: NavigationFragment) {
        Card(
            onClick = {
                fragment.lifecycleScope.launch {
                    onStopPointClicked(fragment)
                }
            },
            modifier = Modifier
                .padding(paddingValues),
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
            ) {
                Row(
                    modifier = Modifier.padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 16.dp),
                        text = title,
                        style = MaterialTheme.typography.subtitle1,
                        fontWeight = FontWeight.Medium,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                    Spacer(modifier = Modifier.padding(8.dp))
                    IconButton(onClick = { onAddFavoriteMenuClicked(fragment) }) {
                        Icon(
                            imageVector = Icons.Rounded.MoreVert,
                            contentDescription = null,
                        )
                    }
                }
                // The initial value is previousState rather than a fixed placeholder: on first use
                // it is Shimmer(true), but after a Data state has been collected, a later
                // composition starts by drawing that Data until the flow emits again.
                val nextDepartureState = nextDeparture.collectAsState(initial = previousState)
                // Keyed on the remembered State object, so the effect restarts only when a new
                // State is created. snapshotFlow turns reads of value into a flow, and
                // distinctUntilChanged skips emissions equal to the previous one. previousState is
                // a plain var, so writing it never triggers recomposition.
                LaunchedEffect(nextDepartureState) {
                    snapshotFlow { nextDepartureState.value }
                        .distinctUntilChanged()
                        .collect {
                            previousState = it
                        }
                }
                val state = nextDepartureState.value
                // Every subtype carries loading, so the strip depends on the flag alone. The 2dp
                // spacer matches the bar's height, so rows below do not shift when loading
                // toggles.
                when {
                    state.loading -> {
                        LinearProgressIndicator(
                            Modifier
                                .height(2.dp)
                                .fillMaxWidth()
                        )
                    }

                    else -> {
                        Spacer(
                            Modifier
                                .height(2.dp)
                                .fillMaxWidth()
                        )
                    }
                }
                // With Data, a Divider precedes each item, so three items draw three divider-row
                // pairs; an empty list draws nothing under the strip. Shimmer likewise adds
                // nothing, leaving only the title row and the strip.
                when (state) {
                    is NextDeparture.Data -> {
                        repeat(state.items.size) { index ->
                            Divider()
                            NextDepartureRowItem(
                                item = state.items[index],
                                fragment = fragment,
                                onLineStopPointClicked = onLineStopPointClicked
                            )
                        }
                    }

                    is NextDeparture.Error -> {
                        Divider()
                        // The message is resolved from its StringResource at composition time and
                        // aligned to the end edge, with no horizontal padding.
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 16.dp, horizontal = 0.dp),
                            text = stringResource(id = state.text),
                            textAlign = TextAlign.End,
                        )
                    }

                    is NextDeparture.Shimmer -> Unit
                }
            }
        }
    }

    /**
     * loading is kept separate from the variant, so Data or Error can stay visible while a refresh
     * runs, for example Data(items, loading = true) shows the rows under a moving bar.
     */
    sealed class NextDeparture {

        abstract val loading: Boolean

        data class Shimmer(
            override val loading: Boolean,
        ) : NextDeparture()

        data class Data(
            val items: List<Item>,
            override val loading: Boolean,
        ) : NextDeparture() {
            /**
             * Each row is either a line's schedules at a given stop point or a message attached to
             * a line.
             */
            sealed class Item {
                data class LineSchedules(
                    val stopPointId: String,
                    val line: Line,
                    val schedules: Schedules,
                ) : Item()

                data class LineMessage(
                    val line: Line,
                    val message: StringResource,
                ) : Item()
            }
        }

        data class Error(
            val text: StringResource,
            override val loading: Boolean,
        ) : NextDeparture()
    }
}
