/*
 * Tracks the favorite schedule menu click through Mixpanel under HOME_SHUTTER_MENU, the same event
 * name OnFavoriteItemMenuClickTrack uses.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

internal object OnFavoriteScheduleMenuItemClickTrack : Function1<TrackBuilder, Unit> {
    override fun invoke(track: TrackBuilder) {
        track.mixpanel(Events.HOME_SHUTTER_MENU.value, OnFavoriteScheduleMenuItemClickMixpanel)
    }
}
