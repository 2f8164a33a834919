package com.calberio.sdk.tools

import android.content.res.Resources

object AndroidTools {
    /**
     * Height in pixels of the system status bar; 0 when the system does not give it.
     */
    @JvmStatic
    val statusBarHeight: Int
        get() = Resources.getSystem().let { resources ->
            resources.getIdentifier("status_bar_height", "dimen", "android")
                .takeIf { it > 0 }
                ?.let { resources.getDimensionPixelSize(it) }
                ?: 0
        }
}
