/*
 * The outer step of the favorite tracking chain sends a Mixpanel event named SCHEDULES_FAV_STOP.
 * Its extras come from TagFavoriteMixpanel, which in turn uses TagFavoriteExtras.
 */
package com.`is`.android.views.schedules.journeytimetable

import com.calberio.instantbase.model.line.Line
import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

internal class TagFavoriteTrack(
    private val line: Line,
    private val stopPointName: String?,
    private val state: Boolean
) : (TrackBuilder) -> Unit {

    override fun invoke(track: TrackBuilder) {
        track.mixpanel(
            Events.SCHEDULES_FAV_STOP.value,
            TagFavoriteMixpanel(line, stopPointName, state)
        )
    }
}
