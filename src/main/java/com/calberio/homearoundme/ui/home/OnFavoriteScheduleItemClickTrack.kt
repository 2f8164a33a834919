/*
 * Tracks a favorite schedule click under HOME_SHUTTER_SCHEDULES, building a new
 * OnFavoriteScheduleItemClickMixpanel per call so the line and stop extras describe this favorite.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule

internal class OnFavoriteScheduleItemClickTrack(
    private val favorite: IFavoriteSchedule<*>
) : Function1<TrackBuilder, Unit> {
    override fun invoke(track: TrackBuilder) {
        track.mixpanel(Events.HOME_SHUTTER_SCHEDULES.value, OnFavoriteScheduleItemClickMixpanel(favorite))
    }
}
