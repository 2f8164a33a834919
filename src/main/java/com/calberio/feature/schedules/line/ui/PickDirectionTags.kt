/*
 * Fills analytics extras with only the current line's number and mode name. Both are read from the
 * view model state on each invocation and are null without a line.
 */
package com.calberio.feature.schedules.line.ui

import com.calberio.sdktagmanager.trackbuilder.ExtrasBuilder

internal class PickDirectionTags(
    private val viewModel: LineViewModel,
) : (ExtrasBuilder) -> Unit {
    override fun invoke(buildTags: ExtrasBuilder) {
        buildTags.extra("line" to viewModel._state.value.line?.number)
        buildTags.extra("category" to viewModel._state.value.line?.mode?.name)
    }
}
