/*
 * Reports the go-now click to three trackers in turn: Mixpanel and batch under TRIP_GO with no
 * configurator, and Xiti under a route-prefixed form name.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents

internal object OnGoNowItemClickTrack : Function1<TrackBuilder, Unit> {
    override fun invoke(track: TrackBuilder) {
        track.mixpanel(Events.TRIP_GO.value)

        // The name joins ROUTE_PREFIX and FORM directly, with no separator added here.
        track.xiti(XitiEvents.ROUTE_PREFIX.value + XitiChapters.FORM.value, OnGoNowItemClickXiti)

        track.batch(Events.TRIP_GO.value)
    }
}
