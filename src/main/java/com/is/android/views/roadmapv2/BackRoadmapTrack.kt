/*
 * Configures a TrackBuilder by passing the BACK_ROADMAP event value to its batch call.
 */
package com.`is`.android.views.roadmapv2

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

private object BackRoadmapTrack : (TrackBuilder) -> Unit {
    override fun invoke(track: TrackBuilder) {
        track.batch(Events.BACK_ROADMAP.value)
    }
}
