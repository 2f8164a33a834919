/*
 * Fills analytics extras for a tapped map stop. It adds the line number and mode name from the
 * view model state at invocation time, which are null without a line, plus the stop's name.
 */
package com.calberio.feature.schedules.line.ui

import com.calberio.feature.schedules.common.data.MapStopPoint
import com.calberio.sdktagmanager.trackbuilder.ExtrasBuilder

internal class MarkerClickedTags(
    private val viewModel: LineViewModel,
    private val stopPoint: MapStopPoint,
) : (ExtrasBuilder) -> Unit {
    override fun invoke(buildTags: ExtrasBuilder) {
        buildTags.extra("line" to viewModel._state.value.line?.number)
        buildTags.extra("stop" to stopPoint.name)
        buildTags.extra("category" to viewModel._state.value.line?.mode?.name)
    }
}
