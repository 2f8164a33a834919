package com.calberio.route.ui

import com.google.android.material.button.MaterialButton
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.delay

// Reset button "pressing" state after the given delay, if the fragment still has a view.
suspend fun releaseButtonPressAfterDelay(
    durationMilli: Long,
    fragment: NavigationFragment,
    button: MaterialButton
) {
    // Cancelling the calling coroutine during this delay leaves the button pressed.
    delay(durationMilli)
    // Without a view the button may belong to a destroyed layout.
    if (fragment.view != null) {
        button.isPressed = false
    }
}
