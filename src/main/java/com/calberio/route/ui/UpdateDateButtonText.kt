package com.calberio.route.ui

import com.calberio.model.core.data.type.TextAndDescription
import kotlinx.coroutines.delay

/**
 * Updates the date button text and content description after a short delay.
 */
private suspend fun RouteFragment.updateDateButtonText(params: Pair<Int, TextAndDescription?>) {
    // Waits 300 ms before changing the text; cancelling the coroutine skips the update.
    delay(300L)
    // Does nothing when the toolbar binding or its date view is absent.
    toolbarBinding?.date?.apply {
        text = RouteBindingAdapters.formatDateOption(
            context,
            getString(params.first),
            params.second?.text?.getString(requireContext())?.toString()
        )
        // A null second value clears the content description.
        contentDescription = params.second?.a11yText?.getString(requireContext())
    }
}
