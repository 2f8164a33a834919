package com.`is`.android.views

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

/**
 * Track the user interaction with primary action
 */
internal object PrimaryActionTrack : (TrackBuilder) -> Unit {
    /**
     * Sends a single mixpanel event for the plus button.
     */
    override fun invoke(builder: TrackBuilder) {
        builder.apply {
            mixpanel(Events.PLUS_BUTTON.value)
        }
    }
}
