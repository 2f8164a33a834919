/*
 * Renders a one-row header for a stop: a mode badge, a column with the stop name and its
 * capitalized mode label, an optional accessibility button and a favorite toggle. The favorite
 * button sends the given lines and the inverse of the stop's current favorite flag to the caller.
 * The icon and tint only change once a stop with an updated flag is passed back in.
 */
package com.calberio.feature.schedules.stoppoint.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.calberio.core.R
import com.calberio.core.data.transport.getCapitalizedModeName
import com.calberio.design.R as DesignR
import com.calberio.design.compose.transport.ui.Mode
import com.calberio.design.compose.util.instantColors
import com.calberio.feature.schedules.common.data.FilterableLine
import com.calberio.feature.schedules.common.data.StopPoint
import com.calberio.feature.schedules.components.Accessibility
import com.calberio.model.core.data.transport.toLegacy

@Composable
internal fun ToolbarHeader(
    stop: StopPoint,
    lines: List<FilterableLine>,
    addToFavorite: (List<FilterableLine>, Boolean) -> Unit,
    onAccessibilityClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        Mode(mode = stop.mode, commercialMode = stop.commercialMode)
        // A weight of 1f gives this column all the width left after the badge and trailing
        // buttons, so long names are ellipsized instead of crowding the icons.
        Column(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val capitalizedModeName = with(LocalContext.current.resources) {
                // Keyed on stop, so the mode label is looked up again only when a different stop
                // is passed, not on every recomposition.
                remember(stop) {
                    stop.mode.toLegacy().getCapitalizedModeName(this)
                }
            }
            // The name may wrap to two lines before ellipsizing, while the mode label below is
            // held to one.
            Text(
                text = stop.name,
                color = MaterialTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.subtitle2,
            )
            Text(
                text = capitalizedModeName,
                color = MaterialTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.caption,
            )
        }
        // The accessibility button appears only for stops flagged with wheelchair boarding;
        // otherwise the favorite button follows the column directly.
        if (stop.hasWheelchairBoarding) {
            Accessibility(onClicked = onAccessibilityClicked)
        }
        // Sends the negated flag: a stop already in favorites sends false, and any other stop
        // sends true.
        IconButton(onClick = { addToFavorite(lines, !stop.isFavorite) }) {
            Icon(
                painter = if (stop.isFavorite) painterResource(DesignR.drawable.ic_add_fav_on) else painterResource(DesignR.drawable.ic_add_fav_off),
                contentDescription = stringResource(R.string.menu_add_favorite),
                tint = if (stop.isFavorite) MaterialTheme.instantColors.primary else MaterialTheme.instantColors.secondary
            )
        }
    }
}
