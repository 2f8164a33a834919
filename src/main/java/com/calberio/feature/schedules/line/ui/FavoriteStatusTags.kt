/*
 * Fills analytics extras for a favorite toggle. The line number and mode name are read from the
 * view model state each time it is invoked, and both are null while the state holds no line.
 */
package com.calberio.feature.schedules.line.ui

import com.calberio.sdktagmanager.trackbuilder.ExtrasBuilder

internal class FavoriteStatusTags(
    private val viewModel: LineViewModel,
    private val isAlreadyFavorite: Boolean,
) : (ExtrasBuilder) -> Unit {
    override fun invoke(buildTags: ExtrasBuilder) {
        buildTags.extra("line" to viewModel._state.value.line?.number)
        buildTags.extra("category" to viewModel._state.value.line?.mode?.name)
        // The new favorite state after toggling
        buildTags.extra("state" to !isAlreadyFavorite)
    }
}
