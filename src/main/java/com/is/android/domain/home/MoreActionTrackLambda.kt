/*
 * A shared, stateless tracking step that records the home shutter menu event to Mixpanel only,
 * with no Batch event.
 */
package com.`is`.android.domain.home

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

object MoreActionTrackLambda : (TrackBuilder) -> Unit {
    override fun invoke(track: TrackBuilder) {
        track.mixpanel(Events.HOME_SHUTTER_MENU.value)
    }
}
