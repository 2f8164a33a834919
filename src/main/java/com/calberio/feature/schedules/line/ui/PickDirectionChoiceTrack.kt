/*
 * Analytics action for picking a direction. Tags come from PickDirectionChoiceTags, built with the
 * same view model and direction. Then SCHEDULES_LINE_DIRECTIONS_CHOICE is sent through mixpanel
 * and then batch.
 */
package com.calberio.feature.schedules.line.ui

import com.calberio.feature.schedules.common.data.Line
import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

internal class PickDirectionChoiceTrack(
    private val viewModel: LineViewModel,
    private val direction: Line.Direction,
) : (TrackBuilder) -> Unit {
    override fun invoke(track: TrackBuilder) {
        track.tags = track.buildTags(PickDirectionChoiceTags(viewModel, direction))
        track.mixpanel(Events.SCHEDULES_LINE_DIRECTIONS_CHOICE)
        track.batch(Events.SCHEDULES_LINE_DIRECTIONS_CHOICE)
    }
}
