/*
 * Asks the registered home listener, if there is one, to launch around-me.
 */
package com.`is`.android.views

import com.calberio.core.util.Feature

internal suspend fun launchAroundMeShortcut() {
    Feature.HomeAroundMe.homeListener?.launchAroundMe()
}
