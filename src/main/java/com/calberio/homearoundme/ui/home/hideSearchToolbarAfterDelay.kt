package com.calberio.homearoundme.ui.home

import kotlinx.coroutines.delay

/**
 * Waits a bit before showing the search toolbar.
 */
public suspend fun HomeFragment.hideSearchToolbarAfterDelay() {
    // Waits 50 ms before showing the toolbar; the function shows it even though its name says
    // hide.
    delay(50)
    searchDelegate?.showToolbar()
}
