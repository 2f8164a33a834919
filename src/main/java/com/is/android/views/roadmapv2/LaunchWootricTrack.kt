/*
 * Tracking block that records the Wootric SEE_ROADMAP event on the given builder.
 */
package com.`is`.android.views.roadmapv2

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.WootricEvents

private object LaunchWootricTrack: Function1<TrackBuilder, Unit> {
    override fun invoke(track: TrackBuilder) {
        track.wootric(WootricEvents.SEE_ROADMAP)
    }
}
