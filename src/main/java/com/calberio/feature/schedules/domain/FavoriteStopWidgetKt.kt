/*
 * Draws one row of a favorite stop's next-departure list, with a layout chosen by the item's
 * subtype. A schedules item goes to LineSchedules, whose click runs a suspend callback. A message
 * item shows the line badge next to centered text.
 */
package com.calberio.feature.schedules.domain

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.calberio.design.compose.transport.ui.ModeAndLine
import com.calberio.design.compose.util.instantTypography
import com.calberio.design.compose.util.stringResource
import com.calberio.feature.schedules.common.TimeScale
import com.calberio.feature.schedules.components.LineSchedules
import com.calberio.model.core.data.transport.toLegacy
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.launch

/**
 * The fragment supplies the coroutine scope for the suspend callback and is also passed on to that
 * callback.
 */
@Composable
internal fun NextDepartureRowItem(
    item: FavoriteStopWidget.NextDeparture.Data.Item?,
    fragment: NavigationFragment,
    onLineStopPointClicked: suspend (fragment: NavigationFragment, id: String, lineId: String) -> Unit
) {
    when (item) {
        // A null item emits no UI, so the row takes no space.
        null -> Unit
        is FavoriteStopWidget.NextDeparture.Data.Item.LineSchedules -> {
            LineSchedules(
                item.line,
                item.schedules,
                { _ ->
                    fragment.lifecycleScope.launch {
                        // The value LineSchedules passes to the click lambda is ignored, because
                        // the stop point and line ids come from the item. lifecycleScope cancels
                        // the call once the fragment's lifecycle is destroyed.
                        onLineStopPointClicked(fragment, item.stopPointId, item.line.id)
                    }
                },
                Modifier.padding(start = 16.dp, end = 16.dp),
                itemCount = 2,
                timeScale = TimeScale.Hour
            )
        }
        is FavoriteStopWidget.NextDeparture.Data.Item.LineMessage -> {
            Row(
                Modifier
                    .padding(horizontal = 16.dp, vertical = 16.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The mode goes through toLegacy, and the stored color value is wrapped in a
                // Compose Color.
                ModeAndLine(
                    mode = item.line.mode.toLegacy(),
                    color = Color(item.line.color),
                    number = item.line.number,
                    iconName = item.line.iconName,
                    commercialMode = item.line.commercialMode
                )
                // weight(1f) lets the message fill the width the badge leaves, so it is centered
                // in that space and not across the whole row.
                Text(
                    stringResource(item.message),
                    Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.instantTypography.informationMessage
                )
            }
        }
    }
}
