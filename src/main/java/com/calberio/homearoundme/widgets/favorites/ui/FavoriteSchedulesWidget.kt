/*
 * Shows one favorite line's upcoming departures as a clickable Material card inside a list of
 * widget items. The class holds the line's display data and a Flow of NextDeparture states.
 * ComposableItem collects that flow, starting from a loading shimmer, and draws a header row, an
 * optional direction line and a thin progress strip. Below these it draws error text, up to a
 * resource-defined number of departure rows, or that many placeholder rows. Card taps run the
 * suspend callback in the fragment's lifecycle scope, while the menu button calls its plain
 * callback directly.
 */
package com.calberio.homearoundme.widgets.favorites.ui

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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.calberio.core.R as CoreR
import com.calberio.design.compose.transport.ui.ModeAndLine
import com.calberio.design.compose.util.resolveColor
import com.calberio.design.compose.util.stringResource
import com.calberio.homearoundme.widgets.favorites.R
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.feature.homearoundme.WidgetItem
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.defaultMinSize
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.fade
import com.google.accompanist.placeholder.material.placeholder
import com.calberio.design.compose.transport.ui.WaitingDuration
import com.calberio.design.compose.transport.ui.WaitingDurationColor

/**
 * Widget item for one favorite line; id and lineId are private and never drawn, but they still
 * take part in equals, hashCode and toString.
 */
class FavoriteSchedulesWidget(
    private val id: String,
    val mode: Modes,
    private val lineId: String,
    val lineColor: String,
    val lineNumber: String,
    val lineIconName: String?,
    val direction: String?,
    val title: String,
    val nextDeparture: Flow<NextDeparture>,
    val onAddFavoriteClicked: suspend (NavigationFragment) -> Unit,
    val onAddFavoriteMenuClicked: (NavigationFragment) -> Unit
) : WidgetItem() {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun ComposableItem(paddingValues: PaddingValues, fragment: NavigationFragment) {
        // onAddFavoriteClicked is a suspend function, so the tap launches it in
        // fragment.lifecycleScope, which ties the coroutine to the fragment's lifecycle and
        // cancels it when that lifecycle is destroyed.
        Card(
            modifier = Modifier.padding(paddingValues),
            onClick = {
                fragment.lifecycleScope.launch {
                    onAddFavoriteClicked(fragment)
                }
            },
        ) {
            Column(verticalArrangement = Arrangement.Top) {
                // Header row: mode and line badge on the left, title in the middle, menu button at
                // the end, all centred vertically.
                Row(
                    modifier = Modifier.padding(
                        start = 8.dp,
                        bottom = 8.dp
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ModeAndLine(
                        mode = mode,
                        color = lineColor.resolveColor(),
                        number = lineNumber,
                        iconName = lineIconName
                    )
                    // weight(1f) gives the title all width left after the badge and button, so a
                    // long title wraps to two lines and then ends in an ellipsis instead of
                    // pushing the button out.
                    Text(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 16.dp),
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        text = title,
                        style = MaterialTheme.typography.subtitle1
                    )
                    Spacer(modifier = Modifier.padding(8.dp))
                    // The menu callback is not suspend, so it runs straight from the click with no
                    // coroutine.
                    IconButton(
                        onClick = {
                            onAddFavoriteMenuClicked(fragment)
                        }
                    ) {
                        Icon(
                            painter = painterResource(CoreR.drawable.ic_core_25_more),
                            contentDescription = null,
                            tint = MaterialTheme.colors.onSurface
                        )
                    }
                }
                // Drawn only when direction is non-null; for direction "Central" it shows the
                // localized "to" string followed by ": Central".
                direction?.let {
                    Text(
                        modifier = Modifier.padding(
                            start = 8.dp,
                            bottom = 8.dp
                        ),
                        text = "${stringResource(CoreR.string.to)}: $it",
                    )
                }
                // The initial Shimmer(loading = true) means that, before the flow emits, the card
                // already shows the progress strip and placeholder rows.
                val nextDeparture = nextDeparture.collectAsState(initial = NextDeparture.Shimmer(loading = true))
                nextDeparture.value.run {
                    // The progress bar and the spacer are both 2.dp high and full width, so the
                    // card keeps its height when loading switches on or off.
                    if (loading) {
                        LinearProgressIndicator(
                            modifier = Modifier
                                .height(2.dp)
                                .fillMaxWidth()
                        )
                    } else {
                        Spacer(
                            modifier = Modifier
                                .height(2.dp)
                                .fillMaxWidth()
                        )
                    }
                    // Read from an integer resource on each recomposition; requireContext throws
                    // if the fragment is not attached to a context.
                    val maxItems: Int = fragment.requireContext().resources.getInteger(R.integer.home_favorite_schedules_widget_max_departures_items)
                    // loading is handled above and independently of the subtype, so a Data or
                    // Error state can show its content and the progress strip at the same time.
                    when (this) {
                        is NextDeparture.Error -> {
                            Divider()
                            Text(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        vertical = 26.dp
                                    ),
                                text = text.stringResource(),
                                textAlign = TextAlign.Center
                            )
                        }
                        is NextDeparture.Data -> {
                            // Caps the rows at maxItems: with maxItems 3 and five items, only the
                            // first three appear; an empty list draws nothing below the strip.
                            items.take(maxItems).forEach {
                                Divider()
                                NextDepartureRowItem(item = it)
                            }
                        }
                        is NextDeparture.Shimmer -> {
                            // Draws maxItems rows with a null item, each of which
                            // NextDepartureRowItem renders as a fading placeholder.
                            repeat(maxItems) {
                                Divider()
                                NextDepartureRowItem(
                                    item = null
                                )
                            }
                        }
                        else -> {
                            // nothing to do
                        }
                    }
                }
            }
        }
    }

    /**
     * Departure state emitted by the nextDeparture flow; every subtype carries its own loading
     * flag.
     */
    sealed class NextDeparture {
        abstract val loading: Boolean

        data class Data(
            val items: List<Item>,
            override val loading: Boolean
        ) : NextDeparture() {
            /**
             * One departure row; duration is displayed as given, and isRealTime only selects the
             * duration colour.
             */
            data class Item(
                val name: String,
                val duration: String,
                val isRealTime: Boolean,
                val vehicleJourneyName: String?
            )
        }

        data class Error(
            val text: StringResource,
            override val loading: Boolean
        ) : NextDeparture()

        data class Shimmer(
            override val loading: Boolean
        ): NextDeparture()
    }

    /**
     * Compares all eleven constructor properties, including the flow and both lambdas through
     * their own equals, so two widgets with identical display data but different flow or callback
     * objects are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FavoriteSchedulesWidget) return false

        if (id != other.id) return false
        if (mode != other.mode) return false
        if (lineId != other.lineId) return false
        if (lineColor != other.lineColor) return false
        if (lineNumber != other.lineNumber) return false
        if (lineIconName != other.lineIconName) return false
        if (direction != other.direction) return false
        if (title != other.title) return false
        if (nextDeparture != other.nextDeparture) return false
        if (onAddFavoriteClicked != other.onAddFavoriteClicked) return false
        if (onAddFavoriteMenuClicked != other.onAddFavoriteMenuClicked) return false

        return true
    }

    /**
     * Combines the same eleven properties as equals with the usual 31 multiplier, so equal widgets
     * hash equally; null lineIconName or direction contribute 0 through Kotlin's nullable
     * hashCode.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + mode.hashCode()
        result = 31 * result + lineId.hashCode()
        result = 31 * result + lineColor.hashCode()
        result = 31 * result + lineNumber.hashCode()
        result = 31 * result + lineIconName.hashCode()
        result = 31 * result + direction.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + nextDeparture.hashCode()
        result = 31 * result + onAddFavoriteClicked.hashCode()
        result = 31 * result + onAddFavoriteMenuClicked.hashCode()
        return result
    }

    /**
     * Lists every constructor property, including the private id and lineId.
     */
    override fun toString(): String {
        return "FavoriteSchedulesWidget(id=$id, " +
                "mode=$mode, " +
                "lineId=$lineId, " +
                "lineColor=$lineColor, " +
                "lineNumber=$lineNumber, " +
                "lineIconName=$lineIconName, " +
                "direction=$direction, " +
                "title=$title, " +
                "nextDeparture=$nextDeparture, " +
                "onAddFavoriteClicked=$onAddFavoriteClicked, " +
                "onAddFavoriteMenuClicked=$onAddFavoriteMenuClicked)"
    }


}

/**
 * Renders one departure row, or a placeholder row when item is null, with an optional journey
 * prefix, the stop or departure name, and the waiting time.
 */
@Composable
private fun NextDepartureRowItem(item: FavoriteSchedulesWidget.NextDeparture.Data.Item?) {
    Row(
        modifier = Modifier.padding(
            horizontal = 16.dp,
            vertical = 8.dp
        ),
        horizontalArrangement = Arrangement.Start
    ) {
        when {
            // The prefix appears only when vehicleJourneyName is present and not blank, for
            // example "4521 >"; null and blank names both skip it.
            item?.vehicleJourneyName?.isNotBlank() == true -> {
                Text(
                    text = item?.vehicleJourneyName + " >"
                )
            }
        }
        // With a null item the text is empty and the fade placeholder covers the space that
        // weight(1f) reserves, so shimmer rows keep the same layout as real ones.
        Text(
            text = item?.name ?: "",
            modifier = Modifier
                .weight(1f)
                .padding(start = 2.dp, end = 16.dp)
                .align(Alignment.CenterVertically)
                .placeholder(
                    visible = item == null,
                    highlight = PlaceholderHighlight.fade()
                ),
            style = MaterialTheme.typography.caption,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        // Real-time departures are green; scheduled ones and placeholders, where isRealTime ==
        // true fails on null, fall back to black.
        WaitingDuration(
            text = item?.duration ?: "",
            color = if (item?.isRealTime == true) {
                WaitingDurationColor.GREEN
            } else {
                WaitingDurationColor.BLACK
            },
            modifier = Modifier
                .defaultMinSize(48.dp)
                .placeholder(
                    visible = item == null,
                    highlight = PlaceholderHighlight.fade()
                )
        )
    }
}
