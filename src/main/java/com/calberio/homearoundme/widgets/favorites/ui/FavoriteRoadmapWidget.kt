/*
 * Draws a favourite journey as a clickable card in the home list. The widget holds the journey's
 * texts and a ModeLineItem for each mode. ComposableItem wraps
 * FavoriteRoadmapConstraintLayoutContent in a Card. The internal helpers below build the menu
 * click, the menu icon and the row of modes from a widget. Both callbacks receive the
 * NavigationFragment passed to ComposableItem, so the caller decides where to navigate.
 */
package com.calberio.homearoundme.widgets.favorites.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import com.calberio.core.R as CoreR
import com.calberio.core.data.view.DisruptionCategory
import com.calberio.core.data.view.DisruptionCriticity
import com.calberio.design.compose.transport.ui.ModeAndLine
import com.calberio.design.compose.util.resolveColor
import com.calberio.homearoundme.widgets.favorites.R
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.feature.homearoundme.WidgetItem
import com.ncapdevi.fragnav.NavigationFragment

/**
 * A favourite journey on the home: departure, arrival, its modes and lines in a row and the date of
 * departure when there is one. A tap opens the journey; the menu button opens the favourite's actions.
 */
class FavoriteRoadmapWidget(
    val departure: String,
    val arrival: String,
    val departureDate: String?,
    val modeItems: List<ModeLineItem>,
    val onFavoriteClicked: (NavigationFragment) -> Unit,
    val onMoreActionFavoriteClicked: (NavigationFragment) -> Unit,
) : WidgetItem() {

    /** One mode of the journey with its lines, or the value (e.g. a distance) shown instead. */
    class ModeLineItem(
        val mode: Modes,
        val lines: List<Line>,
        val value: String? = null,
        val imageUrl: String? = null,
    ) {
        /**
         * A line's badge data. Of these fields, lazyRowContent reads coloururl, sname, imageName,
         * category and criticity; a null category or criticity is passed on as is.
         */
        class Line(
            val coloururl: String?,
            val textcoloururl: String?,
            val sname: String?,
            val imageName: String?,
            val category: DisruptionCategory? = null,
            val criticity: DisruptionCriticity? = null,
        )
    }

    /**
     * The Card overload that takes onClick is experimental Material API, so the opt-in is needed
     * for it to compile.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun ComposableItem(paddingValues: PaddingValues, navigationFragment: NavigationFragment) {
        // A tap anywhere on the card calls onFavoriteClicked with the fragment given to this call.
        Card(modifier = Modifier.padding(paddingValues), onClick = { onFavoriteClicked(navigationFragment) }) {
            // The 16dp bottom padding leaves space under the card's content.
            ConstraintLayout(modifier = Modifier.padding(bottom = 16.dp)) {
                // this@FavoriteRoadmapWidget passes the widget itself, not the ConstraintLayout
                // scope that this would mean here.
                FavoriteRoadmapConstraintLayoutContent(this@FavoriteRoadmapWidget, navigationFragment)
            }
        }
    }
}

/**
 * Returns a lambda instead of calling it, so it can be used as a click handler; on a tap it calls
 * onMoreActionFavoriteClicked.
 */
internal fun roadmapClick(widget: FavoriteRoadmapWidget, fragment: NavigationFragment): () -> Unit =
    { widget.onMoreActionFavoriteClicked(fragment) }

/**
 * The three-dot "more" icon, tinted with home_button_color and described as "more info" for
 * accessibility.
 */
internal fun iconButtonContent(): @Composable () -> Unit = {
    Icon(
        painter = painterResource(CoreR.drawable.ic_more_vert_black_24dp),
        contentDescription = stringResource(CoreR.string.more_info),
        tint = colorResource(R.color.home_button_color)
    )
}

/**
 * One Row per mode item, in list order, each followed by 8dp of space.
 */
internal fun lazyRowContent(widget: FavoriteRoadmapWidget): LazyListScope.() -> Unit = {
    items(widget.modeItems) { item ->
        Row(modifier = Modifier.padding(end = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // The operator's logo is shown only when the mode has an image URL.
            item.imageUrl?.let {
                AsyncImage(
                    model = it,
                    contentDescription = stringResource(R.string.favorite_roadmap_widget_a11y_operator),
                    modifier = Modifier.size(24.dp).padding(end = 4.dp)
                )
            }
            // A mode with no lines still shows its mode icon, in the theme's primary colour with
            // an empty number.
            if (item.lines.isEmpty()) {
                ModeAndLine(mode = item.mode, color = MaterialTheme.colors.primary, number = "", iconName = null)
            }
            // Each line gets its own badge. A null colour becomes an empty string before
            // resolveColor, and a null short name shows as empty text.
            item.lines.forEach { line ->
                ModeAndLine(
                    mode = item.mode,
                    color = line.coloururl.orEmpty().resolveColor(),
                    number = line.sname.orEmpty(),
                    iconName = line.imageName,
                    disruptionCategory = line.category,
                    disruptionCriticity = line.criticity,
                    modifier = Modifier.padding(end = 4.dp)
                )
            }
            // The value is shown after the badges, and only when present.
            item.value?.let { Text(text = it, style = MaterialTheme.typography.body2) }
        }
    }
}
