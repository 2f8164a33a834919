/*
 * Track step for the NEXT_RI event: sends a Mixpanel event named by Events.NEXT_RI and lets
 * TagNextRiMixpanelLambda attach the type.
 */
package com.calberio.route.ui

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

internal class TagNextRiTrackLambda(private val type: String) : (TrackBuilder) -> Unit {
    override fun invoke(trackBuilder: TrackBuilder) {
        trackBuilder.mixpanel(
            Events.NEXT_RI.value,
            TagNextRiMixpanelLambda(type)
        )
    }
}
