/*
 * Waits one second, then launches the around-me shortcut on the main dispatcher.
 */
package com.`is`.android.views

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

const val TIME_TO_WAIT = 1000L

internal suspend fun checkShortcutsIntentDelayed() {
    delay(TIME_TO_WAIT)
    withContext(Dispatchers.Main) {
        launchAroundMeShortcut()
    }
}
