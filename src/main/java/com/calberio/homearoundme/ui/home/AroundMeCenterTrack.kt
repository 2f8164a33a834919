/*
 * Tracking callback that sends the around-me centre event to Mixpanel with no extra properties.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

private object AroundMeCenterTrack : (TrackBuilder) -> Unit {
    override fun invoke(track: TrackBuilder) {
        track.mixpanel(Events.AROUND_ME_CENTER.value)
    }
}
