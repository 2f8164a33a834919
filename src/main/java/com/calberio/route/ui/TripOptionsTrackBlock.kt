/*
 * Defines a track block that logs the trip-options Mixpanel event, identical to
 * JourneyOptionsTrackBlock.
 */
package com.calberio.route.ui

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

private val TripOptionsTrackBlock: TrackBuilder.() -> Unit =
    {
        mixpanel(Events.TRIP_OPTIONS.value) {
        }
    }
