/*
 * Defines a track block that records the results-display event through the builder's batch call.
 */
package com.calberio.route.ui

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.BatchEvents

private val ResultsDisplayTrackBlock: TrackBuilder.() -> Unit = {
    batch(BatchEvents.RESULTS_DISPLAY.value)
}
