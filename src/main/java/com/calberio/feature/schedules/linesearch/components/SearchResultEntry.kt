/*
 * Renders one row of the line search results by choosing on the SearchResult subtype: headers
 * become a styled caption, while lines and stop areas go to their own composables along with both
 * click callbacks.
 */
package com.calberio.feature.schedules.linesearch.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calberio.design.compose.util.getInstantColors
import com.calberio.feature.schedules.linesearch.SearchResult
import java.util.Locale

@Composable
fun SearchResultEntry(
    result: SearchResult,
    onResultClicked: (SearchResult) -> Unit,
    onMoreClicked: (SearchResult) -> Unit
) {

    // Header titles are uppercased with Locale.ROOT so the casing doesn't change with the device
    // language. Any SearchResult subtype not matched here renders nothing and gets no callbacks.
    when (result) {
        is SearchResult.Header -> Text(
            text = stringResource(id = result.titleRes).uppercase(Locale.ROOT),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.getInstantColors().darkGreyText,
            fontWeight = FontWeight.SemiBold
        )
        is SearchResult.Line -> SearchResultLine(result, onResultClicked, onMoreClicked)
        is SearchResult.StopArea -> SearchResultStopArea(result, onResultClicked, onMoreClicked)
        else -> {
            // no-op
        }
    }
}
