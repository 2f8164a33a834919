package com.calberio.feature.schedules.stoppoint.ui

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

/**
 * Tracks the "stop filter" action on the stop screen.
 */
internal fun TrackBuilder.trackFilterClick() {
    // The same event goes to both Mixpanel and batch tracking.
    val event = Events.SCHEDULES_STOP_FILTER
    mixpanel(event)
    batch(event)
}
