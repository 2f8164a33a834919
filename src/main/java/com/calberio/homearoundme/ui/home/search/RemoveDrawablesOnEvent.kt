/*
 * Clears the view model's map drawables for an event whose unhandled content is true, and does
 * nothing for handled or false events.
 */
package com.calberio.homearoundme.ui.home.search

import com.calberio.homearoundme.ui.home.HomeMapViewModel
import com.calberio.sdk.result.Event

class RemoveDrawablesOnEvent(private val viewModel: HomeMapViewModel) {
    suspend operator fun invoke(event: Event<Boolean>) {
        if (event.contentIfNotHandled == true) {
            viewModel.removeDrawables()
        }
    }
}
