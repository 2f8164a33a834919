/*
 * Preview lambda that renders SearchResultStopArea for a sample stop area from KtuluSamples, with
 * the boolean flag set to true and click callbacks that do nothing.
 */
package com.calberio.feature.schedules.linesearch.components

import androidx.compose.runtime.Composable
import com.calberio.feature.schedules.common.data.samples.KtuluSamples
import com.calberio.feature.schedules.linesearch.SearchResult

val SearchResultStopAreaPreview: @Composable () -> Unit = {
    val stopArea = KtuluSamples.stopArea()
    SearchResultStopArea(
        SearchResult.StopArea(
            stopArea,
            true
        ), onResultClicked = {}, onMoreClicked = {})
}
