/*
 * Preview lambda that renders SearchResultLine for a sample line, with its boolean flag set to
 * true and click callbacks that do nothing.
 */
package com.calberio.feature.schedules.linesearch.components

import androidx.compose.runtime.Composable
import com.calberio.feature.schedules.common.data.samples.KtuluSamples
import com.calberio.feature.schedules.linesearch.SearchResult

val SearchResultLinePreview: @Composable () -> Unit = {
    SearchResultLine(SearchResult.Line(line = KtuluSamples.line(), true), {}, onMoreClicked = {})
}
