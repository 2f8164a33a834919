/*
 * Draws the header above a stop's schedule: a row with the mode icon, the stop name and its
 * capitalized mode name, an optional accessibility button and a favorite toggle, with a sub-header
 * built from the stop and its lines below it. LineFilterButton is a separate toggle whose badge
 * dot appears when at least one line is disabled. StopHeader keeps no state of its own: the caller
 * owns the filter visibility state and receives favorite clicks.
 */
package com.calberio.feature.schedules.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.IconToggleButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.calberio.core.data.transport.getCapitalizedModeName
import com.calberio.design.R
import com.calberio.design.compose.transport.ui.Mode
import com.calberio.feature.schedules.common.components.FavoriteIconButton
import com.calberio.feature.schedules.common.data.FilterableLine
import com.calberio.feature.schedules.common.data.StopPoint
import com.calberio.feature.schedules.stoppoint.ui.components.ToolbarSubHeader
import com.calberio.model.core.data.transport.toLegacy

@Composable
fun LineFilterButton(
    isFilterVisible: Boolean,
    onLineFilterVisibilityChanged: (Boolean) -> Unit,
    lines: List<FilterableLine>,
    modifier: Modifier = Modifier,
) {
    IconToggleButton(
        checked = isFilterVisible,
        onCheckedChange = onLineFilterVisibilityChanged,
        modifier = modifier,
    ) {
        // Recomputed only when a different lines list is passed. For example, lines with enabled
        // true and false give true, so the badge shows. An empty list gives false.
        val anyLineNotEnabled = remember(lines) {
            lines.any {
                !it.enabled
            }
        }
        // The content is empty, so only the badge dot is drawn inside the toggle.
        BadgedBox(badge = {
            if (anyLineNotEnabled) {
                Badge(backgroundColor = colorResource(id = R.color.icon_map_position_color))
            }
        }
        ) {
        }

    }
}

@Composable
fun StopHeader(
    stop: StopPoint,
    favoriteClicked: (List<FilterableLine>, Boolean) -> Unit,
    isLineFilterVisible: MutableState<Boolean>,
    onLineFilterVisibilityChanged: () -> Unit,
    onAccessibilityClicked: () -> Unit,
    lines: List<FilterableLine>,
    modifier: Modifier = Modifier,
) {

    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        Row(verticalAlignment = Alignment.CenterVertically) {
            // Merging descendants lets accessibility services read the icon, name and mode label
            // as one item. weight(1f) gives this block the width left over, which keeps the
            // trailing buttons at the end.
            Row(modifier = Modifier
                .semantics(mergeDescendants = true) {}
                .weight(1f), verticalAlignment = Alignment.CenterVertically) {
                Mode(mode = stop.mode, commercialMode = stop.commercialMode)

                Column(
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .weight(1f),
                ) {
                    Text(
                        text = stop.name,
                        color = MaterialTheme.colors.onSurface,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.subtitle2,
                    )

                    // The mode is converted with toLegacy before its name is resolved from the
                    // current context's resources.
                    Text(
                        text = stop.mode.toLegacy().getCapitalizedModeName(LocalContext.current.resources),
                        color = MaterialTheme.colors.onSurface,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.caption,
                    )
                }
            }
            // The accessibility button is shown only for stops that report wheelchair boarding.
            if (stop.hasWheelchairBoarding) {
                Accessibility(onClicked = onAccessibilityClicked)
            }

            // Sends the opposite of the current flag, so a stop with isFavorite false calls
            // favoriteClicked(lines, true).
            FavoriteIconButton(isFavorite = stop.isFavorite, onClick = { favoriteClicked(lines, !stop.isFavorite) })
        }

        // The caller's MutableState and callback are passed through unchanged.
        ToolbarSubHeader(stop, lines, isLineFilterVisible, onLineFilterVisibilityChanged)
    }
}
