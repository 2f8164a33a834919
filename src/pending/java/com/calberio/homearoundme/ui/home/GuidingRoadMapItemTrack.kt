package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.events.XitiEvents

/**
 * Sends the live shutter event to three trackers in one call; each sink gets its own payload
 * builder.
 */
object GuidingRoadMapItemTrack : (TrackBuilder) -> Unit {
    override fun invoke(track: TrackBuilder) {
        track.mixpanel(Events.HOME_SHUTTER_LIVE.value, OnGuidingRoadMapItemClickMixpanel)
        track.batch(Events.HOME_SHUTTER_LIVE, OnGuidingRoadMapItemClickBatch)
        track.xiti(XitiEvents.WIDGET.value, OnGuidingRoadMapItemClickXiti)
    }

}
