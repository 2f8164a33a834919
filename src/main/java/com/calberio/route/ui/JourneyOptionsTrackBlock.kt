/*
 * Defines a track block that logs the trip-options Mixpanel event with an empty nested block.
 */
package com.calberio.route.ui

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

private val JourneyOptionsTrackBlock: TrackBuilder.() -> Unit =
    {
        mixpanel(Events.TRIP_OPTIONS.value) {
        }
    }
