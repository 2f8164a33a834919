/*
 * Tracks the disruption item click only through Mixpanel, under HOME_MAP_NEWS, with the no-op
 * OnDisruptionItemClickMixpanel as configurator.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

internal object OnDisruptionItemClickTrack : Function1<TrackBuilder, Unit> {
    override fun invoke(track: TrackBuilder) {
        track.mixpanel(Events.HOME_MAP_NEWS.value, OnDisruptionItemClickMixpanel)
    }
}
