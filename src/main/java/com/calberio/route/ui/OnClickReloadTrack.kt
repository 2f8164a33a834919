/*
 * Tracks a reload tap by sending the RELOAD_RI event through the builder's mixpanel call.
 */
package com.calberio.route.ui

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

object OnClickReloadTrack : (TrackBuilder) -> Unit {
    override fun invoke(trackBuilder: TrackBuilder) {
        trackBuilder.mixpanel(Events.RELOAD_RI)
    }
}
