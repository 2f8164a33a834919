/*
 * Renders one line search result as a single tappable row: a mode-and-line badge, the line's name,
 * and a trailing button that appears only for results that came from history. Tapping anywhere on
 * the row passes the result to onResultClicked. The button passes the same result to onMoreClicked
 * instead, so callers tell the two actions apart by which callback fires.
 */
package com.calberio.feature.schedules.linesearch.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.calberio.core.data.view.DisruptionCategory
import com.calberio.core.data.view.DisruptionCriticity
import com.calberio.design.compose.transport.ui.ModeAndLine
import com.calberio.feature.schedules.linesearch.SearchResult
import com.calberio.model.core.data.transport.toLegacy
import com.`is`.android.sharedextensions.parseColor

@Composable
internal fun SearchResultLine(
    result: SearchResult.Line,
    onResultClicked: (SearchResult) -> Unit,
    onMoreClicked: (SearchResult) -> Unit
) {
    // clickable comes before padding, so the 16dp padding is part of the tap target rather than
    // sitting outside it.
    Row(
        modifier = Modifier
            .clickable { onResultClicked(result) }
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ModeAndLine(
            mode = result.line.mode.toLegacy(),
            color = Color(result.line.color.parseColor(Color.Black.toArgb())),
            number = result.line.number,
            iconName = result.line.imageName,
            disruptionCriticity = DisruptionCriticity.valueOfOrNull(result.line.disruptionCriticity),
            disruptionCategory = DisruptionCategory.valueOfOrNull(result.line.disruptionCategory),
            commercialMode = result.line.commercialMode,
        )
        Spacer(Modifier.width(24.dp))
        Text(
            text = result.line.name,
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis
        )
        // Only history entries get the spacer and trailing button; other results end at the name.
        if (result.isFromHistory) {
            Spacer(Modifier.width(24.dp))
            IconButton(onClick = { onMoreClicked(result) }) {

            }
        }
    }
}
