/*
 * Track step for a trip-date change: sends a Mixpanel event named by Events.TRIP_DATE and lets
 * TagDateChangeMixpanelLambda attach the type.
 */
package com.calberio.route.ui

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

internal class TagDateChangeTrackLambda(private val type: String) : (TrackBuilder) -> Unit {
    override fun invoke(trackBuilder: TrackBuilder) {
        trackBuilder.mixpanel(
            Events.TRIP_DATE.value,
            TagDateChangeMixpanelLambda(type)
        )
    }
}
