package com.calberio.maps

import android.app.Activity

/**
 * Prepares the map provider's SDK before a map is shown.
 */
interface DefaultMapsInitializer {
    fun initialize(activity: Activity)
}
