/*
 * Fills analytics extras for a chosen direction. It adds the current line's number and mode name
 * from the view model state, which are null without a line, plus the direction's name.
 */
package com.calberio.feature.schedules.line.ui

import com.calberio.feature.schedules.common.data.Line
import com.calberio.sdktagmanager.trackbuilder.ExtrasBuilder

internal class PickDirectionChoiceTags(
    private val viewModel: LineViewModel,
    private val direction: Line.Direction,
) : (ExtrasBuilder) -> Unit {
    override fun invoke(buildTags: ExtrasBuilder) {
        buildTags.extra("line" to viewModel._state.value.line?.number)
        buildTags.extra("category" to viewModel._state.value.line?.mode?.name)
        buildTags.extra("choice" to direction.name)
    }
}
