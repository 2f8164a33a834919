/*
 * Analytics action for a favorite toggle. It builds tags with FavoriteStatusTags, then sends
 * SCHEDULES_FAV_LINE through both mixpanel and batch.
 */
package com.calberio.feature.schedules.line.ui

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

internal class FavoriteStatusTrack(
    private val viewModel: LineViewModel,
    private val isAlreadyFavorite: Boolean,
) : (TrackBuilder) -> Unit {
    override fun invoke(track: TrackBuilder) {
        track.tags = track.buildTags(FavoriteStatusTags(viewModel, isAlreadyFavorite))
        track.mixpanel(Events.SCHEDULES_FAV_LINE)
        track.batch(Events.SCHEDULES_FAV_LINE)
    }
}
