package com.calberio.feature.schedules.stoppoint.ui

import com.calberio.feature.schedules.common.data.NextDepartureEntry
import com.calberio.model.core.data.type.StringResource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Builds an "error" view state when data loading fails; the built state is not published.
 */
private suspend fun FlowCollector<Unit>.onLoadError(error: Throwable) {
    // The state is built and then discarded; nothing is emitted to the collector and the error is
    // not read.
    StopViewState(
        nextDeparturesErrors = listOf(NextDepartureEntry.Message(StringResource("error"))),
        refreshing = false,
    )
}
