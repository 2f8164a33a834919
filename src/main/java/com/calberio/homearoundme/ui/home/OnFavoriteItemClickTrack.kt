/*
 * Tracks the favorite item click only through Mixpanel, under HOME_SHUTTER_FAV_HOME, with the
 * no-op OnFavoriteItemClickMixpanel as configurator.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

internal object OnFavoriteItemClickTrack : Function1<TrackBuilder, Unit> {
    override fun invoke(track: TrackBuilder) {
        track.mixpanel(Events.HOME_SHUTTER_FAV_HOME.value, OnFavoriteItemClickMixpanel)
    }
}
