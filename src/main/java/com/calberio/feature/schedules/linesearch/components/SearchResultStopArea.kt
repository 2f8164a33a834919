/*
 * Renders one stop area search result as a tappable row: a fixed stop area icon, the stop's name
 * with its city underneath when present, and a trailing button shown only for history results. A
 * row tap sends the result to onResultClicked, while the button sends it to onMoreClicked.
 * Padding, spacing and the history rule match the line result row, so both kinds of result line up
 * in the same list.
 */
package com.calberio.feature.schedules.linesearch.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calberio.design.compose.util.instantColors
import com.calberio.feature.schedules.R
import com.calberio.feature.schedules.linesearch.SearchResult

@Composable
internal fun SearchResultStopArea(
    result: SearchResult.StopArea,
    onResultClicked: (SearchResult) -> Unit,
    onMoreClicked: (SearchResult) -> Unit
) {
    Row(
        modifier = Modifier
            .clickable { onResultClicked(result) }
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has a fixed 36dp size and a localized content description, so screen readers
        // announce it as a stop area.
        Image(
            modifier = Modifier.size(36.dp),
            painter = painterResource(id = R.drawable.ic_stoparea_circled),
            contentDescription = stringResource(R.string.schedules_a11y_stop_area),
        )
        Spacer(Modifier.width(24.dp))
        // Weight 1f lets the text column take the width between the icon and the optional button.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
        ) {
            Text(text = result.stopArea.name)
            // When city is null, no second Text is emitted and the row shows only the name.
            result.stopArea.city?.let {
                Text(
                    text = it,
                    color = MaterialTheme.instantColors.lightGreyText,
                    fontSize = 12.sp,
                )
            }
        }
        // The trailing button appears only for history results.
        if (result.isFromHistory) {
            Spacer(Modifier.width(24.dp))
            IconButton(onClick = { onMoreClicked(result) }) {

            }
        }
    }
}
