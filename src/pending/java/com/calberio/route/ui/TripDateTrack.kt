package com.calberio.route.ui

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

private class TripDateTrack : ((TrackBuilder) -> Unit) {

	override fun invoke(track: TrackBuilder) {
		// Logs the trip date event to Mixpanel with the fixed TripDateDetails payload.
		track.mixpanel(Events.TRIP_DATE.value) { }
	}

}
