/*
 * Tracks the favorite work item click only through Mixpanel, under HOME_SHUTTER_FAV_WORK, with the
 * no-op OnFavoriteWorkItemClickMixpanel as configurator.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

internal object OnFavoriteWorkItemClickTrack : Function1<TrackBuilder, Unit> {
    override fun invoke(track: TrackBuilder) {
        track.mixpanel(Events.HOME_SHUTTER_FAV_WORK.value, OnFavoriteWorkItemClickMixpanel)
    }
}
